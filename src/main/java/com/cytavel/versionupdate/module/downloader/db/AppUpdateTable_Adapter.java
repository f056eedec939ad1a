/*
 * DBFlow ModelAdapter for AppUpdateTable that maps it onto the `appUpdate` table of six columns,
 * keyed by cacheId. Writes either fill ContentValues or bind a prepared INSERT in a fixed order of
 * columns. Reads look up each column by name and fall back to defaults. Column descriptors and
 * name lookup come from AppUpdateTable_Table, and existence checks and key conditions use cacheId
 * alone.
 */
package com.cytavel.versionupdate.module.downloader.db;

import android.content.ContentValues;
import android.database.Cursor;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.sql.language.ConditionGroup;
import com.raizlabs.android.dbflow.sql.language.Method;
import com.raizlabs.android.dbflow.sql.language.Select;
import com.raizlabs.android.dbflow.sql.language.property.BaseProperty;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

public final class AppUpdateTable_Adapter extends ModelAdapter<AppUpdateTable> {
    public AppUpdateTable_Adapter(DatabaseHolder holder, DatabaseDefinition databaseConfig) {
        super(databaseConfig);
    }

    @Override
    public final Class<AppUpdateTable> getModelClass() {
        return AppUpdateTable.class;
    }

    @Override
    public final String getTableName() {
        return "`appUpdate`";
    }

    @Override
    public final BaseProperty getProperty(String name) {
        return AppUpdateTable_Table.getProperty(name);
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return AppUpdateTable_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, AppUpdateTable model) {
        // The two String columns store SQL NULL for a null value.
        if (model.getCacheId() != null) {
            contentValues.put(AppUpdateTable_Table.cacheId.getCursorKey(), model.getCacheId());
        } else {
            contentValues.putNull(AppUpdateTable_Table.cacheId.getCursorKey());
        }

        if (model.getDownloadUrl() != null) {
            contentValues.put(AppUpdateTable_Table.downloadUrl.getCursorKey(), model.getDownloadUrl());
        } else {
            contentValues.putNull(AppUpdateTable_Table.downloadUrl.getCursorKey());
        }

        // The four numeric columns have no null branch; their values are put directly.
        contentValues.put(AppUpdateTable_Table.progress.getCursorKey(), model.getProgress());

        contentValues.put(AppUpdateTable_Table.state.getCursorKey(), model.getState());

        contentValues.put(AppUpdateTable_Table.totalLength.getCursorKey(), model.getTotalLength());

        contentValues.put(AppUpdateTable_Table.downloadLength.getCursorKey(), model.getDownloadLength());
    }

    @Override
    public final void bindToStatement(DatabaseStatement statement, AppUpdateTable model) {
        // Start 0 puts the six values at placeholders 1 to 6.
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Each value goes to its fixed slot plus start. The order must match the column list in
     * getInsertStatementQuery, or the values land in the wrong columns; e.g. with start 0, cacheId
     * goes to 1 and downloadLength to 6.
     */
    @Override
    public final void bindToInsertStatement(DatabaseStatement statement, AppUpdateTable model, int start) {
        if (model.getCacheId() != null) {
            statement.bindString(1 + start, model.getCacheId());
        } else {
            statement.bindNull(1 + start);
        }

        if (model.getDownloadUrl() != null) {
            statement.bindString(2 + start, model.getDownloadUrl());
        } else {
            statement.bindNull(2 + start);
        }

        // progress and state are bound through bindLong like the two length columns.
        statement.bindLong(3 + start, model.getProgress());

        statement.bindLong(4 + start, model.getState());

        statement.bindLong(5 + start, model.getTotalLength());

        statement.bindLong(6 + start, model.getDownloadLength());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, AppUpdateTable model) {
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final boolean exists(AppUpdateTable model, DatabaseWrapper wrapper) {
        // Counts the rows whose cacheId matches the model's, and any count above 0 means the row
        // exists.
        return new Select(Method.count(new IProperty[0])).from(AppUpdateTable.class).where(getPrimaryConditionClause(model)).count(wrapper) > 0L;
    }

    @Override
    public final ConditionGroup getPrimaryConditionClause(AppUpdateTable model) {
        ConditionGroup clause = ConditionGroup.clause();

        // The key condition uses only cacheId, the single primary-key column.
        clause.and(AppUpdateTable_Table.cacheId.eq(model.getCacheId()));

        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, AppUpdateTable model) {
        // A column absent from the cursor (index -1) or holding SQL NULL gives null for strings
        // and 0 for numbers, so a cursor with only some of the columns still loads.
        int cacheIdIndex = cursor.getColumnIndex("cacheId");
        if (cacheIdIndex != -1 && !cursor.isNull(cacheIdIndex)) {
            model.setCacheId(cursor.getString(cacheIdIndex));
        } else {
            model.setCacheId(null);
        }
        int downloadUrlIndex = cursor.getColumnIndex("downloadUrl");
        if (downloadUrlIndex != -1 && !cursor.isNull(downloadUrlIndex)) {
            model.setDownloadUrl(cursor.getString(downloadUrlIndex));
        } else {
            model.setDownloadUrl(null);
        }
        int progressIndex = cursor.getColumnIndex("progress");
        if (progressIndex != -1 && !cursor.isNull(progressIndex)) {
            model.setProgress(cursor.getInt(progressIndex));
        } else {
            model.setProgress(0);
        }
        int stateIndex = cursor.getColumnIndex("state");
        if (stateIndex != -1 && !cursor.isNull(stateIndex)) {
            model.setState(cursor.getInt(stateIndex));
        } else {
            model.setState(0);
        }
        int totalLengthIndex = cursor.getColumnIndex("totalLength");
        if (totalLengthIndex != -1 && !cursor.isNull(totalLengthIndex)) {
            model.setTotalLength(cursor.getLong(totalLengthIndex));
        } else {
            model.setTotalLength(0L);
        }
        int downloadLengthIndex = cursor.getColumnIndex("downloadLength");
        if (downloadLengthIndex != -1 && !cursor.isNull(downloadLengthIndex)) {
            model.setDownloadLength(cursor.getLong(downloadLengthIndex));
        } else {
            model.setDownloadLength(0L);
        }
    }

    @Override
    public final AppUpdateTable newInstance() {
        return new AppUpdateTable();
    }

    @Override
    public final String getInsertStatementQuery() {
        // Placeholder order is cacheId, downloadUrl, progress, state, totalLength, downloadLength,
        // the same order used by bindToInsertStatement.
        return "INSERT INTO `appUpdate`(`cacheId`,`downloadUrl`,`progress`,`state`,`totalLength`,`downloadLength`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `appUpdate`(`cacheId`,`downloadUrl`,`progress`,`state`,`totalLength`,`downloadLength`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // IF NOT EXISTS makes running this again harmless, and cacheId is the primary key.
        return "CREATE TABLE IF NOT EXISTS `appUpdate`(`cacheId` TEXT,`downloadUrl` TEXT,`progress` INTEGER,`state` INTEGER,`totalLength` INTEGER,`downloadLength` INTEGER, PRIMARY KEY(`cacheId`));";
    }
}
