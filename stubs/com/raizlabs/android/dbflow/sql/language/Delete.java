// Stand-in for DBFlow 3.x (not served): Delete, removing the rows of a table that match the conditions.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

import java.util.ArrayList;
import java.util.List;

public class Delete {
    public static <T> void table(Class<T> table, SQLCondition... conditions) {
        ConditionGroup group = ConditionGroup.clause();
        for (SQLCondition condition : conditions) {
            group.and(condition);
        }
        List<String> args = new ArrayList<>();
        String where = group.toSql(args);
        FlowManager.getWritableDatabaseForTable(table).delete(FlowManager.getModelAdapter(table).getTableName(),
                where.isEmpty() ? null : where, args.toArray(new String[0]));
    }
}
