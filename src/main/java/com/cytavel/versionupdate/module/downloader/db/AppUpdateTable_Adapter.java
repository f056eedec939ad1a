package com.cytavel.versionupdate.module.downloader.db;

import android.content.ContentValues;
import android.database.Cursor;

import c.u.a.a.b.c_2;
import c.u.a.a.b.d_2;
import c.u.a.a.f.e.e_2;
import c.u.a.a.f.e.j_2;
import c.u.a.a.f.e.n;
import c.u.a.a.f.e.r.a_2;
import c.u.a.a.f.e.r.b_2;
import c.u.a.a.g.g_2;

/**
 * Maps AppUpdateTable rows to the `appUpdate` table, keyed by cacheId alone.
 */
public final class AppUpdateTable_Adapter extends g_2<AppUpdateTable> {
    public AppUpdateTable_Adapter(d_2 holder, c_2 databaseConfig) {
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
    public final a_2 getProperty(String name) {
        return AppUpdateTable_Table.getProperty(name);
    }

    @Override
    public final b_2[] getAllColumnProperties() {
        return AppUpdateTable_Table.getAllColumnProperties();
    }

    @Override
    public final void bindToInsertValues(ContentValues contentValues, AppUpdateTable model) {
        // Null strings are written as SQL NULL, not skipped, so an update clears the stored value.
        if (model.getCacheId() != null) {
            contentValues.put(AppUpdateTable_Table.cacheId.b(), model.getCacheId());
        } else {
            contentValues.putNull(AppUpdateTable_Table.cacheId.b());
        }

        if (model.getDownloadUrl() != null) {
            contentValues.put(AppUpdateTable_Table.downloadUrl.b(), model.getDownloadUrl());
        } else {
            contentValues.putNull(AppUpdateTable_Table.downloadUrl.b());
        }

        // Primitive fields are always written, so 0 is stored, never NULL.
        contentValues.put(AppUpdateTable_Table.progress.b(), model.getProgress());

        contentValues.put(AppUpdateTable_Table.state.b(), model.getState());

        contentValues.put(AppUpdateTable_Table.totalLength.b(), model.getTotalLength());

        contentValues.put(AppUpdateTable_Table.downloadLength.b(), model.getDownloadLength());
    }

    @Override
    public final void bindToStatement(c.u.a.a.g.l.f_2 statement, AppUpdateTable model) {
        bindToInsertStatement(statement, model, 0);
    }

    /**
     * Positions 1 to 6 plus start must follow the column order of the INSERT queries below.
     * Reordering either side binds values to the wrong columns.
     */
    @Override
    public final void bindToInsertStatement(c.u.a.a.g.l.f_2 statement, AppUpdateTable model, int start) {
        if (model.getCacheId() != null) {
            statement.a(1 + start, model.getCacheId());
        } else {
            statement.a(1 + start);
        }

        if (model.getDownloadUrl() != null) {
            statement.a(2 + start, model.getDownloadUrl());
        } else {
            statement.a(2 + start);
        }

        statement.a(3 + start, model.getProgress());

        statement.a(4 + start, model.getState());

        statement.a(5 + start, model.getTotalLength());

        statement.a(6 + start, model.getDownloadLength());
    }

    @Override
    public final void bindToContentValues(ContentValues contentValues, AppUpdateTable model) {
        bindToInsertValues(contentValues, model);
    }

    @Override
    public final boolean exists(AppUpdateTable model, c.u.a.a.g.l.g_2 wrapper) {
        // Matches on the primary-key clause from getPrimaryConditionClause. True when the returned
        // value is positive.
        return new n(j_2.a(new b_2[0])).a(AppUpdateTable.class).a(getPrimaryConditionClause(model)).a(wrapper) > 0L;
    }

    /**
     * Only cacheId identifies a row, matching PRIMARY KEY(`cacheId`) in the creation query.
     */
    @Override
    public final e_2 getPrimaryConditionClause(AppUpdateTable model) {
        e_2 clause = e_2.k();

        clause.a(AppUpdateTable_Table.cacheId.a(model.getCacheId()));

        return clause;
    }

    @Override
    public final void loadFromCursor(Cursor cursor, AppUpdateTable model) {
        // A missing column (-1) or SQL NULL resets the field to null or 0. A reused model
        // therefore never keeps a value from an earlier row.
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
        // Column order here fixes the placeholder positions used by bindToInsertStatement.
        return "INSERT INTO `appUpdate`(`cacheId`,`downloadUrl`,`progress`,`state`,`totalLength`,`downloadLength`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        return "INSERT INTO `appUpdate`(`cacheId`,`downloadUrl`,`progress`,`state`,`totalLength`,`downloadLength`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCreationQuery() {
        // Column names and order must match the properties in AppUpdateTable_Table and the binders
        // above.
        return "CREATE TABLE IF NOT EXISTS `appUpdate`(`cacheId` TEXT,`downloadUrl` TEXT,`progress` INTEGER,`state` INTEGER,`totalLength` INTEGER,`downloadLength` INTEGER, PRIMARY KEY(`cacheId`));";
    }
}
