// Stand-in for DBFlow 3.x (not served): Condition, a column compared with a value (=) or a list (IN).
// Values are passed as bound arguments, never written into the SQL text.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class Condition implements SQLCondition {
    private final NameAlias column;
    private Object value;

    Condition(NameAlias column) {
        this.column = column;
    }

    public static Condition column(NameAlias column) {
        return new Condition(column);
    }

    public Condition is(Object value) {
        this.value = value;
        return this;
    }

    public Condition eq(Object value) {
        return is(value);
    }

    public In in(Collection<?> values) {
        return new In(column, values);
    }

    /**
     * This stub binds each value as text, with a Boolean as 1 or 0, where DBFlow converts the
     * value and writes it into the SQL string.
     */
    static String arg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }

    @Override
    public String toSql(List<String> args) {
        if (value == null) {
            return column.getQuery() + " IS NULL";
        }
        args.add(arg(value));
        return column.getQuery() + "=?";
    }

    public static class In implements SQLCondition {
        private final NameAlias column;
        private final List<Object> values;

        In(NameAlias column, Collection<?> values) {
            this.column = column;
            this.values = new ArrayList<>(values);
        }

        @Override
        public String toSql(List<String> args) {
            StringBuilder sql = new StringBuilder(column.getQuery()).append(" IN (");
            for (int i = 0; i < values.size(); i++) {
                sql.append(i == 0 ? "?" : ",?");
                args.add(arg(values.get(i)));
            }
            return sql.append(')').toString();
        }
    }
}
