// Stand-in for DBFlow 3.x (not served): Property, a typed column that builds conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class Property<T> extends BaseProperty {
    public Property(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition is(T value) {
        return Condition.column(nameAlias).is(value);
    }

    public Condition eq(T value) {
        return is(value);
    }
}
