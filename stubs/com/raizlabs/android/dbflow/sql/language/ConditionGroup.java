// Stand-in for DBFlow 3.x (not served): ConditionGroup, conditions joined with AND.
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/**
 * This stub joins every condition with AND, whereas DBFlow's group can also join them with OR.
 */
public class ConditionGroup implements SQLCondition {
    private final List<SQLCondition> conditions = new ArrayList<>();

    public static ConditionGroup clause() {
        return new ConditionGroup();
    }

    public ConditionGroup and(SQLCondition condition) {
        conditions.add(condition);
        return this;
    }

    @Override
    public String toSql(List<String> args) {
        StringBuilder sql = new StringBuilder();
        for (SQLCondition condition : conditions) {
            if (sql.length() > 0) {
                sql.append(" AND ");
            }
            sql.append('(').append(condition.toSql(args)).append(')');
        }
        return sql.toString();
    }
}
