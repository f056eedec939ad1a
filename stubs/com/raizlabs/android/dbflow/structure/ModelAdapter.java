// Stand-in for DBFlow 3.x (not served): ModelAdapter. The generated adapter of a table supplies the
// SQL and the bindings; this base runs them on the table's SQLite database: insert (auto-increment
// id written back), update and delete by the primary-key clause, save, exists, and loading rows.
package com.raizlabs.android.dbflow.structure;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.List;

/**
 * Each write runs straight on the definition's writable database and compiles and closes a fresh
 * insert statement per call, where DBFlow keeps one cached. No model-change notification follows a
 * write here, unlike DBFlow, which notifies after each successful insert, update or delete.
 */
public abstract class ModelAdapter<TModel> {
    private final DatabaseDefinition databaseDefinition;

    public ModelAdapter(DatabaseDefinition databaseDefinition) {
        this.databaseDefinition = databaseDefinition;
    }

    public abstract Class<TModel> getModelClass();

    public abstract String getTableName();

    public abstract TModel newInstance();

    public abstract BaseProperty getProperty(String columnName);

    public abstract IProperty[] getAllColumnProperties();

    public void bindToInsertValues(ContentValues values, TModel model) {
        bindToContentValues(values, model);
    }

    public abstract void bindToContentValues(ContentValues values, TModel model);

    public abstract void bindToInsertStatement(DatabaseStatement statement, TModel model, int start);

    public void bindToStatement(DatabaseStatement statement, TModel model) {
        throw new UnsupportedOperationException("bindToStatement is not generated for " + getTableName());
    }

    public abstract boolean exists(TModel model, DatabaseWrapper wrapper);

    public abstract ConditionGroup getPrimaryConditionClause(TModel model);

    public abstract String getCompiledStatementQuery();

    public abstract String getCreationQuery();

    public abstract String getInsertStatementQuery();

    public abstract void loadFromCursor(Cursor cursor, TModel model);

    public void updateAutoIncrement(TModel model, Number id) {
    }

    public Number getAutoIncrementingId(TModel model) {
        throw new UnsupportedOperationException(getTableName() + " has no auto-incrementing column");
    }

    public String getAutoIncrementingColumnName() {
        throw new UnsupportedOperationException(getTableName() + " has no auto-incrementing column");
    }

    private DatabaseWrapper database() {
        return databaseDefinition.getWritableDatabase();
    }

    public long insert(TModel model) {
        DatabaseStatement statement = database().compileStatement(getInsertStatementQuery());
        try {
            bindToInsertStatement(statement, model, 0);
            long id = statement.executeInsert();
            if (id > -1) {
                updateAutoIncrement(model, id);
            }
            return id;
        } finally {
            statement.close();
        }
    }

    public boolean update(TModel model) {
        ContentValues values = new ContentValues();
        bindToContentValues(values, model);
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        // Always aborts on conflict; DBFlow uses the table's declared update conflict action,
        // which defaults to abort.
        return database().updateWithOnConflict(getTableName(), values, where,
                args.toArray(new String[0]), SQLiteDatabase.CONFLICT_ABORT) != 0;
    }

    public void save(TModel model) {
        if (!exists(model) || !update(model)) {
            insert(model);
        }
    }

    public boolean delete(TModel model) {
        List<String> args = new ArrayList<>();
        String where = getPrimaryConditionClause(model).toSql(args);
        return database().delete(getTableName(), where, args.toArray(new String[0])) != 0;
    }

    public boolean exists(TModel model) {
        return exists(model, database());
    }

    public TModel loadFromCursor(Cursor cursor) {
        TModel model = newInstance();
        loadFromCursor(cursor, model);
        return model;
    }
}
