// Stand-in for DBFlow 3.x (not served): IProperty, a column or expression usable in a query.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public interface IProperty {
    String getQuery();

    String getCursorKey();

    NameAlias getNameAlias();
}
