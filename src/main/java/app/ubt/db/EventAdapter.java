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
 * Maps EventRecord to the events table. The bind order, the insert SQL and the cursor column names
 * must stay in step with each other and with EventColumns.
 */
public final class EventAdapter extends ModelAdapter<EventRecord> {
    public final DateConverter dateConverter;


    public EventAdapter(DatabaseHolder holder, DatabaseDefinition databaseConfig) {
        super(databaseConfig);
        // This converter turns logTime into a long when writing and back into a Date when reading.
        // Both directions must use the same converter for values to round-trip.
        dateConverter = (DateConverter) holder.getTypeConverterForClass(java.util.Date.class);


    }

    /**
     * Updates the auto-incrementing primary key in the model if it has one.
     */
    @Override
    public final void updateAutoIncrement(EventRecord model,
                                          Number id) {
        // Receives the row id after an insert. It is narrowed to int because uuid is an int field.
        model.setUuid(id.intValue());
    }

    /**
     * Puts every column except the auto-incrementing uuid into the content values.
     */
    public final void fillContentValues(ContentValues contentValues,
                                        EventRecord model) {
        // A null value is written as SQL NULL rather than left out, so an update clears the old
        // value.
        if (model.getLogLevel() != null) {
            contentValues.put(EventColumns.logLevelColumn.getCursorKey(), model.getLogLevel());
        } else {
            contentValues.putNull(EventColumns.logLevelColumn.getCursorKey());
        }


        if (model.getLog() != null) {
            contentValues.put(EventColumns.logColumn.getCursorKey(), model.getLog());
        } else {
            contentValues.putNull(EventColumns.logColumn.getCursorKey());
        }

        Long refdateConverter = model.getLogTime() != null ? dateConverter.getDBValue(model.getLogTime()) : null;
        if (refdateConverter != null) {
            contentValues.put(EventColumns.logTimeColumn.getCursorKey(), refdateConverter);
        } else {
            contentValues.putNull(EventColumns.logTimeColumn.getCursorKey());
        }

        // ubtType is primitive, so it is always written, as 0 when no level matched.
        contentValues.put(EventColumns.ubtTypeColumn.getCursorKey(), model.getUbtType());
    }


    /**
     * @return a new array of every column of the events table.
     */
    @Override
    public final IProperty[] getAllColumnProperties() {
        return EventColumns.allColumns();
    }

    /**
     * @return The {@link Class} that represents the table this adapter reports to.
     */
    @Override
    public final Class<EventRecord> getModelClass() {
        return EventRecord.class;
    }

    /**
     * @param name The name of the column.
     * @return Retrieves the column of this table with that name.
     */
    @Override
    public final BaseProperty getProperty(String name) {
        return EventColumns.columnByName(name);
    }

    /**
     * @param model The model to read the id from
     * @return The value that represents the primary key (autoincrementing) column for the table.
     */
    @Override
    public final Number getAutoIncrementingId(EventRecord model) {
        return model.getUuid();
    }

    /**
     * @return The autoincrementing column name
     */
    @Override
    public final String getAutoIncrementingColumnName() {
        return "uuid";
    }

    /**
     * @return A new model instance
     */
    @Override
    public final EventRecord newInstance() {
        return new EventRecord();
    }

    /**
     * Binds all values of the model, uuid included, to the content values.
     */
    @Override
    public final void bindToContentValues(ContentValues contentValues,
                                          EventRecord model) {
        // uuid goes in first, and the remaining columns follow in fillContentValues.
        contentValues.put(EventColumns.uuidColumn.getCursorKey(), model.getUuid());

        fillContentValues(contentValues, model);
    }

    /**
     * Binds all values of the model except uuid to the insert statement.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement,
                                            EventRecord model, int start) {
        // Positions follow getInsertStatementQuery: logLevel, log, logTime, ubtType. With start 0
        // they are 1 to 4; with start 1 they are 2 to 5.
        if(model.getLogLevel() != null) {
            statement.bindString(1 + start, model.getLogLevel());
        } else {
            statement.bindNull(1 + start);
        }
        if(model.getLog() != null) {
            statement.bindString(2 + start, model.getLog());
        } else {
            statement.bindNull(2 + start);
        }
        Long refdateConverter = model.getLogTime() != null ? dateConverter.getDBValue(model.getLogTime()) : null;
        if(refdateConverter != null) {
            statement.bindLong(3 + start, refdateConverter.longValue());
        } else {
            statement.bindNull(3 + start);
        }
        statement.bindLong(4 + start, model.getUbtType());
    }

    /**
     * Targets the specified model and builds the clause to query it.
     *
     * @param model The model to query from DB
     * @return The primary conditions
     */
    @Override
    public final ConditionGroup getPrimaryConditionClause(EventRecord model) {
        ConditionGroup clause = ConditionGroup.clause();
        clause.and(EventColumns.uuidColumn.eq(model.getUuid()));
        return clause;
    }

    /**
     * Loads the cursor into our model. This loads the values directly into the model, not the reference.
     *
     * @param cursor The cursor
     * @param model  The destination model
     */
    @Override
    public final void loadFromCursor(Cursor cursor,
                                     EventRecord model) {
        // A missing column (-1) and a NULL value both reset the field. A reused model therefore
        // keeps nothing from an earlier row. uuid and ubtType fall back to 0.
        int index_uuid = cursor.getColumnIndex("uuid");
        if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
            model.setUuid(cursor.getInt(index_uuid));
        } else {
            model.setUuid(0);
        }

        int index_logLevel = cursor.getColumnIndex("logLevel");
        if (index_logLevel != -1 && !cursor.isNull(index_logLevel)) {
            model.setLogLevel(cursor.getString(index_logLevel));
        } else {
            model.setLogLevel(null);
        }

        int index_log = cursor.getColumnIndex("log");
        if (index_log != -1 && !cursor.isNull(index_log)) {
            model.setLog(cursor.getString(index_log));
        } else {
            model.setLog(null);
        }

        int index_logTime = cursor.getColumnIndex("logTime");
        if (index_logTime != -1 && !cursor.isNull(index_logTime)) {
            model.setLogTime(dateConverter.getModelValue(Long.valueOf(cursor.getLong(index_logTime))));
        } else {
            model.setLogTime(null);
        }

        int index_ubtType = cursor.getColumnIndex("ubtType");
        if (index_ubtType != -1 && !cursor.isNull(index_ubtType)) {
            model.setUbtType(cursor.getInt(index_ubtType));
        } else {
            model.setUbtType(0);
        }
    }


    /**
     * Returns true if the model has a positive uuid and a row with its primary conditions exists in the DB.
     *
     * @param model The model to check
     * @return true if exists in DB.
     */
    @Override
    public final boolean exists(EventRecord model,
                                DatabaseWrapper wrapper) {
        // A uuid of 0 or less never counts as existing. Unsaved records skip the query through
        // short-circuiting.
        return model.getUuid() > 0
                && new Select(Method.count(new IProperty[0]))
                .from(EventRecord.class)
                .where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    /**
     * @return the statement that creates the events table.
     */
    @Override
    public final String getCreationQuery() {
        // AUTOINCREMENT stops SQLite from reusing the uuids of deleted rows. IF NOT EXISTS makes
        // the statement do nothing when the table is already there.
        return "CREATE TABLE IF NOT EXISTS `events`(`uuid` INTEGER PRIMARY KEY AUTOINCREMENT,`logLevel` TEXT,`log` TEXT,`logTime` INTEGER,`ubtType` INTEGER);";
    }

    /**
     * @return the insert statement of the events table, without uuid.
     */
    @Override
    public final String getInsertStatementQuery() {
        // uuid is left out so SQLite assigns it. The first placeholder is therefore logLevel.
        return "INSERT INTO `events`(`logLevel`,`log`,`logTime`,`ubtType`) VALUES (?,?,?,?)";
    }

    /**
     * @return the insert statement of the events table, with uuid.
     */
    @Override
    public final String getCompiledStatementQuery() {
        // Five placeholders, with uuid first. This is the only statement that writes an explicit
        // uuid.
        return "INSERT INTO `events`(`uuid`,`logLevel`,`log`,`logTime`,`ubtType`) VALUES (?,?,?,?,?)";
    }

    /**
     * @return The table name of the {@link EventRecord} table. The "`" are there in case the tableName is an SQLite keyword (from, table, etc)
     */
    @Override
    public final String getTableName() {
        return "`events`";
    }


}
