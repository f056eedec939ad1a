// Stand-in for DBFlow 3.x (not served): Select, the projection of a SELECT (all columns when empty).
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Select {
    final IProperty[] properties;

    public Select(IProperty... properties) {
        this.properties = properties == null ? new IProperty[0] : properties;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }

    String projection() {
        if (properties.length == 0) {
            return "*";
        }
        StringBuilder sql = new StringBuilder();
        for (int i = 0; i < properties.length; i++) {
            sql.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        return sql.toString();
    }

    boolean isCount() {
        return properties.length == 1 && properties[0] instanceof Method
                && properties[0].getQuery().startsWith("COUNT(");
    }
}
