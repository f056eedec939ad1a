// Stand-in for DBFlow 3.x (not served): Method, an SQL function as a projection; the project uses COUNT.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.language.property.IProperty;

public class Method implements IProperty {
    private final String query;

    Method(String query) {
        this.query = query;
    }

    /**
     * Only COUNT can be built in this stub, whereas DBFlow's Method also offers functions such as
     * avg, max, min and sum.
     */
    public static Method count(IProperty... properties) {
        if (properties == null || properties.length == 0) {
            return new Method("COUNT(*)");
        }
        StringBuilder sql = new StringBuilder("COUNT(");
        for (int i = 0; i < properties.length; i++) {
            sql.append(i == 0 ? "" : ",").append(properties[i].getQuery());
        }
        return new Method(sql.append(')').toString());
    }

    @Override
    public String getQuery() {
        return query;
    }

    @Override
    public String getCursorKey() {
        return query;
    }

    @Override
    public NameAlias getNameAlias() {
        return new NameAlias(query);
    }
}
