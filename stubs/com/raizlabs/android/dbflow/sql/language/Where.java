// Stand-in for DBFlow 3.x (not served): Where, a SELECT with conditions and a limit, run on the table's
// SQLite database with the condition values bound as arguments.
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> from;
    private final ConditionGroup conditions = ConditionGroup.clause();
    private int limit = -1;

    Where(From<T> from, SQLCondition... conditions) {
        this.from = from;
        for (SQLCondition condition : conditions) {
            this.conditions.and(condition);
        }
    }

    public Where<T> limit(int count) {
        limit = count;
        return this;
    }

    private String sql(String projection, List<String> args) {
        StringBuilder sql = new StringBuilder("SELECT ").append(projection).append(" FROM ")
                .append(FlowManager.getModelAdapter(from.table).getTableName());
        String where = conditions.toSql(args);
        if (!where.isEmpty()) {
            sql.append(" WHERE ").append(where);
        }
        // A limit is the only clause this stub adds after WHERE, whereas DBFlow's Where also takes
        // ordering, grouping and an offset.
        if (limit >= 0) {
            sql.append(" LIMIT ").append(limit);
        }
        return sql.toString();
    }

    private Cursor run(DatabaseWrapper wrapper, String projection) {
        List<String> args = new ArrayList<>();
        String sql = sql(projection, args);
        return wrapper.rawQuery(sql, args.toArray(new String[0]));
    }

    public Cursor query() {
        return run(FlowManager.getWritableDatabaseForTable(from.table), from.select.projection());
    }

    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(from.table);
        List<T> list = new ArrayList<>();
        Cursor cursor = query();
        try {
            while (cursor.moveToNext()) {
                list.add(adapter.loadFromCursor(cursor));
            }
        } finally {
            cursor.close();
        }
        return list;
    }

    public T querySingle() {
        limit(1);
        List<T> list = queryList();
        return list.isEmpty() ? null : list.get(0);
    }

    public long count() {
        return count(FlowManager.getWritableDatabaseForTable(from.table));
    }

    public long count(DatabaseWrapper wrapper) {
        Cursor cursor = run(wrapper, from.select.isCount() ? from.select.projection() : "COUNT(*)");
        try {
            return cursor.moveToFirst() ? cursor.getLong(0) : 0;
        } finally {
            cursor.close();
        }
    }
}
