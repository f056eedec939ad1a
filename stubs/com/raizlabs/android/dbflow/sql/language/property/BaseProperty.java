// Stand-in for DBFlow 3.x (not served): BaseProperty, a named column of a table.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.NameAlias;

public abstract class BaseProperty implements IProperty {
    protected final Class<?> table;
    protected final NameAlias nameAlias;

    protected BaseProperty(Class<?> table, String columnName) {
        this.table = table;
        this.nameAlias = new NameAlias(columnName);
    }

    @Override
    public String getQuery() {
        return nameAlias.getQuery();
    }

    @Override
    public String getCursorKey() {
        return nameAlias.getQuery();
    }

    @Override
    public NameAlias getNameAlias() {
        return nameAlias;
    }

    @Override
    public String toString() {
        return getQuery();
    }
}
