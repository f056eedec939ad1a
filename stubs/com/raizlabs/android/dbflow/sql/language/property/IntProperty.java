// Stand-in for DBFlow 3.x (not served): IntProperty, an int column that builds conditions.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.language.Condition;

public class IntProperty extends BaseProperty {
    public IntProperty(Class<?> table, String columnName) {
        super(table, columnName);
    }

    public Condition is(int value) {
        return Condition.column(nameAlias).is(value);
    }

    public Condition eq(int value) {
        return is(value);
    }
}
