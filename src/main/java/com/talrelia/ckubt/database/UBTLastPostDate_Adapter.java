/*
 * DBFlow model adapter that maps UBTLastPostDate to the lastPostDate table, which has a TEXT uuid
 * primary key and an INTEGER lastpostdate. It creates the table, binds the two fields into
 * ContentValues or statement slots, and loads them back from a Cursor, converting the Date through
 * the holder's DateConverter. The key comes from the model itself rather than from auto-increment,
 * so inserts and full binds share the same two-column layout.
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

public final class UBTLastPostDate_Adapter extends ModelAdapter<com.talrelia.ckubt.database.UBTLastPostDate> {
/**
 * Converts a Date to a Long and vice versa.
 */
private final DateConverter typeConverterDate;
public UBTLastPostDate_Adapter(DatabaseHolder holder, DatabaseDefinition databaseDefinition_) {
super(databaseDefinition_);
typeConverterDate = (DateConverter)holder.getTypeConverterForClass(Date.class);
}

@Override
public final Class<UBTLastPostDate> getModelClass() {
return UBTLastPostDate.class;
}

@Override
public final String getTableName() {
return "`lastPostDate`";
}

@Override
public final UBTLastPostDate newInstance(){
return new UBTLastPostDate();
}

@Override
public final BaseProperty getProperty(String columnName_) {
return UBTLastPostDate_Table.getProperty(columnName_);
}

@Override
public final void bindToInsertValues(ContentValues values_, UBTLastPostDate model_) {
// A null uuid is bound as SQL NULL; the key column is written on every insert because nothing
// generates it.
if (model_.getUuid() != null) {
values_.put(UBTLastPostDate_Table.uuid.getCursorKey(), model_.getUuid());
} else {
values_.putNull(UBTLastPostDate_Table.uuid.getCursorKey());
}

// A null date skips the converter and becomes SQL NULL.
Long refDate = null;
if (model_.getLastPostDate() != null) {
refDate = typeConverterDate.getDBValue(model_.getLastPostDate());
}
if (refDate != null) {
values_.put(UBTLastPostDate_Table.lastpostdate.getCursorKey(), refDate);
} else {
values_.putNull(UBTLastPostDate_Table.lastpostdate.getCursorKey());
}

}

@Override
public final void bindToInsertStatement(DatabaseStatement statement, UBTLastPostDate model_, int start_) {
if (model_.getUuid() != null) {
statement.bindString(start_ + 1, model_.getUuid());
} else {
statement.bindNull(start_ + 1);
}

Long refDate = null;
if (model_.getLastPostDate() != null) {
refDate = typeConverterDate.getDBValue(model_.getLastPostDate());
}
if (refDate != null) {
statement.bindLong(start_ + 2, refDate);
} else {
statement.bindNull(start_ + 2);
}

}

/**
 * No separate key step is needed, because uuid is already the first insert column and full and
 * insert bindings are the same.
 */
@Override
public final void bindToContentValues(ContentValues values_, UBTLastPostDate model_) {
bindToInsertValues(values_, model_);
}

/**
 * Offset 0 fills slots 1 and 2, matching the two placeholders shared by the compiled and insert
 * queries.
 */
@Override
public final void bindToStatement(DatabaseStatement statement, UBTLastPostDate model_) {
bindToInsertStatement(statement, model_, 0);
}

@Override
public final boolean exists(UBTLastPostDate model_, DatabaseWrapper wrapper_) {
// Always runs the count query with no key precheck; a row matches when its uuid equals the
// model's, which is "last" by default.
return new Select(Method.count()).from(UBTLastPostDate.class).where(getPrimaryConditionClause(model_)).count(wrapper_) > 0;
}

@Override
public final ConditionGroup getPrimaryConditionClause(UBTLastPostDate model_) {
ConditionGroup clause = ConditionGroup.clause();
clause.and(UBTLastPostDate_Table.uuid.eq(model_.getUuid()));
return clause;
}

/**
 * Same as getInsertStatementQuery because the key is never generated by the database.
 */
@Override
public final String getCompiledStatementQuery() {
return "INSERT INTO `lastPostDate`(`uuid`,`lastpostdate`) VALUES (?,?)";
}

@Override
public final String getCreationQuery() {
return "CREATE TABLE IF NOT EXISTS `lastPostDate`(`uuid` TEXT,`lastpostdate` INTEGER, PRIMARY KEY(`uuid`));";
}

@Override
public final String getInsertStatementQuery() {
return "INSERT INTO `lastPostDate`(`uuid`,`lastpostdate`) VALUES (?,?)";
}

/**
 * A missing or NULL column loads as null for both fields, so a query returning only some columns
 * still yields a model.
 */
@Override
public final void loadFromCursor(Cursor cursor, UBTLastPostDate model_) {
int index_uuid = cursor.getColumnIndex("uuid");
if (index_uuid != -1 && !cursor.isNull(index_uuid)) {
model_.setUuid(cursor.getString(index_uuid));
} else {
model_.setUuid(null);
}

int index_lastpostdate = cursor.getColumnIndex("lastpostdate");
if (index_lastpostdate != -1 && !cursor.isNull(index_lastpostdate)) {
model_.setLastPostDate(typeConverterDate.getModelValue(cursor.getLong(index_lastpostdate)));
} else {
model_.setLastPostDate(null);
}
}

@Override
public final IProperty[] getAllColumnProperties() {
return UBTLastPostDate_Table.getAllColumnProperties();
}
}
