package app.ubt.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.Date;

/**
 * Maps LastPostDate to the lastPostDate table. The key there is the TEXT column uuid, which has no
 * auto-increment.
 */
public final class LastPostDateAdapter extends ModelAdapter<LastPostDate> {
    public final DateConverter dateConverter;


    public LastPostDateAdapter(DatabaseHolder holder, DatabaseDefinition databaseConfig) {
        super(databaseConfig);
        dateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);


    }

    /**
     * Binds all values of the model to the content values.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          LastPostDate model) {

        // uuid is a plain column here, so content values and insert bindings cover the same two
        // columns.
        fillContentValues(contentValues, model);
    }

    /**
     * Puts every column of the model into the content values.
     */
    public final void fillContentValues(ContentValues contentValues,
                                        LastPostDate model) {
        if (model.getUuid() != null) {
            contentValues.put(LastPostDateColumns.uuidColumn.getCursorKey(), model.getUuid());
        } else {
            contentValues.putNull(LastPostDateColumns.uuidColumn.getCursorKey());
        }


        // A null date is stored as NULL. Otherwise the long from the date converter is stored.
        Long refdateConverter = model.getLastPostDate() != null ? dateConverter.getDBValue(model.getLastPostDate()) : null;
        if (refdateConverter != null) {
            contentValues.put(LastPostDateColumns.lastPostDateColumn.getCursorKey(), refdateConverter);
        } else {
            contentValues.putNull(LastPostDateColumns.lastPostDateColumn.getCursorKey());
        }
    }

    /**
     * @return a new array of every column of the lastPostDate table.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return LastPostDateColumns.allColumns();
    }

    /**
     * @return The {@link Class} that represents the table this adapter reports to.
     */
    @Override
    public final Class<LastPostDate> getModelClass() {
        return LastPostDate.class;
    }

    /**
     * @param name The name of the column.
     * @return Retrieves the column of this table with that name.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        return LastPostDateColumns.columnByName(name);
    }

    /**
     * Binds all values of the model to the insert statement.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            LastPostDate model, int start) {
        // Positions follow both insert statements: uuid first, then lastpostdate. With start 0
        // these are 1 and 2.
        if(model.getUuid() != null) {
            statement.bindString(1 + start, model.getUuid());
        } else {
            statement.bindNull(1 + start);
        }
        Long refdateConverter = model.getLastPostDate() != null ? dateConverter.getDBValue(model.getLastPostDate()) : null;
        if(refdateConverter != null) {
            statement.bindLong(2 + start, refdateConverter.longValue());
        } else {
            statement.bindNull(2 + start);
        }
    }

    /**
     * @return A new model instance
     */
    @Override
    public final LastPostDate newInstance() {
        return new LastPostDate();
    }

    /**
     * Loads the cursor into our model. This loads the values directly into the model, not the reference.
     *
     * @param cursor The cursor
     * @param model  The destination model
     */
    @Override
    public final void loadFromCursor(Cursor cursor,
                                     LastPostDate model) {
        int index_uuid = cursor.getColumnIndex("uuid");
        if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
            model.setUuid(cursor.getString(index_uuid));
        } else {
            model.setUuid(null);
        }

        // The column name is lowercase in the table SQL and in LastPostDateColumns. This lookup
        // must use that same spelling.
        int index_lastPostDate = cursor.getColumnIndex("lastpostdate");
        if (index_lastPostDate != -1 && !cursor.isNull(index_lastPostDate)) {
            model.setLastPostDate(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_lastPostDate))));
        } else {
            model.setLastPostDate(null);
        }
    }


    /**
     * Returns true if the specified model exists in the DB (by checking by it's primary conditions).
     *
     * @param model The model to check
     * @return true if exists in DB.
     */
    @Override
    public final boolean exists(LastPostDate model,
                                DatabaseWrapper wrapper) {
        // Unlike EventAdapter, there is no guard on the key, so the query runs even for a null
        // uuid.
        return new Select(Method.count(new IProperty[0]))
                .from(LastPostDate.class)
                .where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    /**
     * Targets the specified model and builds the clause to query it.
     *
     * @param model The model to query from DB
     * @return The primary conditions
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(LastPostDate model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(LastPostDateColumns.uuidColumn.eq(model.getUuid()));
        return clause;
    }

    /**
     * @return the statement that creates the lastPostDate table.
     */
    @Override
    public final String getCreationQuery() {
        // uuid is the primary key, so a second insert with the same uuid, such as "last", violates
        // the key constraint.
        return "CREATE TABLE IF NOT EXISTS `lastPostDate`(`uuid` TEXT,`lastpostdate` INTEGER, PRIMARY KEY(`uuid`));";
    }

    /**
     * @return the insert statement of the lastPostDate table.
     */
    @Override
    public final String getInsertStatementQuery() {
        return "INSERT INTO `lastPostDate`(`uuid`,`lastpostdate`) VALUES (?,?)";
    }

    /**
     * @return the insert statement of the lastPostDate table.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Identical to getInsertStatementQuery because there is no auto-increment column to leave
        // out.
        return "INSERT INTO `lastPostDate`(`uuid`,`lastpostdate`) VALUES (?,?)";
    }

    /**
     * @return The table name of the {@link LastPostDate} table. The "`" are there in case the tableName is an SQLite keyword (from, table, etc)
     */
    @Override
    public final String getTableName() {
        return "`lastPostDate`";
    }


}
