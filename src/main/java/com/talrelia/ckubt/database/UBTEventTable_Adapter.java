/*
 * DBFlow model adapter that maps UBTEventTable to the events table, with columns uuid, logLevel,
 * log, logTime and ubtType. It supplies the table's SQL, binds model fields into ContentValues or
 * prepared-statement slots in a fixed column order, and reads rows back from a Cursor. logTime is
 * stored as an INTEGER through the DateConverter taken from the database holder. uuid is the
 * auto-incrementing key: inserts leave it out so SQLite assigns it, and updateAutoIncrement writes
 * the generated value back into the model.
 */
package com.talrelia.ckubt.database;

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

public final class UBTEventTable_Adapter extends ModelAdapter<com.talrelia.ckubt.database.UBTEventTable> {
/**
 * Converts a Date to a Long and vice versa.
 */
private final DateConverter typeConverterDate;
public UBTEventTable_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
super(databaseDefinition_);
// The converter is looked up once per adapter and cast to DateConverter; every Date bind and read
// below goes through it.
typeConverterDate = (DateConverter)holder.getTypeConverterForClass(Date.class);
}

@Override
public final Class<UBTEventTable> getModelClass() {
return UBTEventTable.class;
}

@Override
public final String getTableName() {
return "`events`";
}

@Override
public final UBTEventTable newInstance(){
return new UBTEventTable();
}

@Override
public final BaseProperty getProperty(String columnName_) {
return UBTEventTable_Table.getProperty(columnName_);
}

@Override
public final void bindToInsertValues(ContentValues values_, UBTEventTable model_) {
// Null strings are written as SQL NULL rather than skipped, so every insert sets all four non-key
// columns.
if (model_.getLogLevel() != null) {
values_.put(UBTEventTable_Table.logLevel.getCursorKey(), model_.getLogLevel());
} else {
values_.putNull(UBTEventTable_Table.logLevel.getCursorKey());
}

if (model_.getLog() != null) {
values_.put(UBTEventTable_Table.log.getCursorKey(), model_.getLog());
} else {
values_.putNull(UBTEventTable_Table.log.getCursorKey());
}

// A null Date skips the converter, so only non-null times reach getDBValue.
Long refDate = null;
if (model_.getLogTime() != null) {
refDate = typeConverterDate.getDBValue(model_.getLogTime());
}
if (refDate != null) {
values_.put(UBTEventTable_Table.logTime.getCursorKey(), refDate);
} else {
values_.putNull(UBTEventTable_Table.logTime.getCursorKey());
}

// ubtType has no null branch and is always bound as a number.
values_.put(UBTEventTable_Table.ubtType.getCursorKey(), model_.getUbtType());

}

/**
 * start_ is the offset before the first non-key slot. With 0 it fills slots 1-4 of
 * getInsertStatementQuery, and with 1 it fills slots 2-5, after uuid, in
 * getCompiledStatementQuery.
 */
@Override
public final void bindToInsertStatement(DatabaseStatement statement, UBTEventTable model_, int start_) {
if (model_.getLogLevel() != null) {
statement.bindString(start_ + 1, model_.getLogLevel());
} else {
statement.bindNull(start_ + 1);
}

if (model_.getLog() != null) {
statement.bindString(start_ + 2, model_.getLog());
} else {
statement.bindNull(start_ + 2);
}

Long refDate = null;
if (model_.getLogTime() != null) {
refDate = typeConverterDate.getDBValue(model_.getLogTime());
}
if (refDate != null) {
statement.bindLong(start_ + 3, refDate);
} else {
statement.bindNull(start_ + 3);
}

statement.bindLong(start_ + 4, model_.getUbtType());

}

@Override
public final void bindToContentValues(ContentValues values_, UBTEventTable model_) {
values_.put(UBTEventTable_Table.uuid.getCursorKey(), model_.getUuid());
bindToInsertValues(values_, model_);
}

/**
 * uuid takes slot 1 and the other four columns move to slots 2-5, which matches the five
 * placeholders of getCompiledStatementQuery.
 */
@Override
public final void bindToStatement(DatabaseStatement statement, UBTEventTable model_) {
statement.bindLong(1, model_.getUuid());
bindToInsertStatement(statement, model_, 1);
}

@Override
public final boolean exists(UBTEventTable model_, DatabaseWrapper wrapper_) {
// A uuid of 0 or less marks a model that was never inserted, so the count query is skipped and
// false is returned.
return model_.getUuid() > 0 && new Select(Method.count()).from(UBTEventTable.class).where(getPrimaryConditionClause(model_)).count(wrapper_) > 0;
}

@Override
public final ConditionGroup getPrimaryConditionClause(UBTEventTable model_) {
ConditionGroup clause = ConditionGroup.clause();
clause.and(UBTEventTable_Table.uuid.eq(model_.getUuid()));
return clause;
}

@Override
public final Number getAutoIncrementingId(UBTEventTable model) {
return model.getUuid();
}

@Override
public final String getAutoIncrementingColumnName() {
return "uuid";
}

/**
 * Full five-column insert used with bindToStatement, where uuid is supplied from the model.
 */
@Override
public final String getCompiledStatementQuery() {
return "INSERT INTO `events`(`uuid`,`logLevel`,`log`,`logTime`,`ubtType`) VALUES (?,?,?,?,?)";
}

@Override
public final String getCreationQuery() {
return "CREATE TABLE IF NOT EXISTS `events`(`uuid` INTEGER PRIMARY KEY AUTOINCREMENT,`logLevel` TEXT,`log` TEXT,`logTime` INTEGER,`ubtType` INTEGER);";
}

/**
 * Four-column insert without uuid, so AUTOINCREMENT assigns the key; it pairs with
 * bindToInsertStatement at offset 0.
 */
@Override
public final String getInsertStatementQuery() {
return "INSERT INTO `events`(`logLevel`,`log`,`logTime`,`ubtType`) VALUES (?,?,?,?)";
}

/**
 * Each column is looked up by name, and a missing column or SQL NULL falls back to 0 for uuid and
 * ubtType and to null for the others. This lets a query that returns only some columns still load
 * a model.
 */
@Override
public final void loadFromCursor(Cursor cursor, UBTEventTable model_) {
int index_uuid = cursor.getColumnIndex("uuid");
if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
model_.setUuid(cursor.getInt(index_uuid));
} else {
model_.setUuid(0);
}

int index_logLevel = cursor.getColumnIndex("logLevel");
if (index_logLevel != -1 && !cursor.isNull(index_logLevel)) {
model_.setLogLevel(cursor.getString(index_logLevel));
} else {
model_.setLogLevel(null);
}

int index_log = cursor.getColumnIndex("log");
if (index_log != -1 && !cursor.isNull(index_log)) {
model_.setLog(cursor.getString(index_log));
} else {
model_.setLog(null);
}

int index_logTime = cursor.getColumnIndex("logTime");
if (index_logTime != -1 && !cursor.isNull(index_logTime)) {
model_.setLogTime(typeConverterDate.getModelValue(cursor.getLong(index_logTime)));
} else {
model_.setLogTime(null);
}

int index_ubtType = cursor.getColumnIndex("ubtType");
if (index_ubtType != -1 && !cursor.isNull(index_ubtType)) {
model_.setUbtType(cursor.getInt(index_ubtType));
} else {
model_.setUbtType(0);
}
}

/**
 * Stores the row id SQLite generated for the insert, narrowed to int.
 */
@Override
public final void updateAutoIncrement(UBTEventTable model, Number id) {
model.setUuid(id.intValue());
}

@Override
public final IProperty[] getAllColumnProperties() {
return UBTEventTable_Table.getAllColumnProperties();
}
}
