// Stand-in for DBFlow 3.x (not served): SQLCondition, one part of a WHERE clause. toSql writes the
// clause with ? placeholders and adds the values to args.
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public interface SQLCondition {
    String toSql(List<String> args);
}
