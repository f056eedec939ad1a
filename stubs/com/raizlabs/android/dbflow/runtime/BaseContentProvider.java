// Stand-in for DBFlow 3.x (not served): BaseContentProvider, of which the generated _Table classes use
// only the nested PropertyConverter type (column name -> property).
package com.raizlabs.android.dbflow.runtime;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public abstract class BaseContentProvider {
    public interface PropertyConverter {
        default IProperty fromName(String columnName) {
            throw new UnsupportedOperationException("No column lookup for " + columnName);
        }
    }
}
