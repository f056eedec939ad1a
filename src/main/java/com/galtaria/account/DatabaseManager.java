package com.galtaria.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/**
 * 单例模式，插入，更新和查询操作数据库的类
 */
public final class DatabaseManager {
    public Context context;
    public SQLiteDatabase database;
    public static DatabaseManager instance;

    public DatabaseManager(Context context) {
        this.context = context;
    }

    /**
     * Returns the one shared instance. Later contexts are ignored, and the first one is kept to
     * open the database.
     */
    public static DatabaseManager getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseManager(context);
        }
        return instance;
    }

    /**
     * Precondition: ensureOpen must have run, or database is null. Returns the new row id, or -1
     * if SQLite rejects the row.
     */
    public final long insert(String table, ContentValues contentValues) {
        long insert = 0;
        try {
            insert = this.database.insert(table, null, contentValues);
        } catch (Exception e) {
            throw e;
        }
        return insert;
    }

    /**
     * The selection takes no bind arguments, so values must already be escaped in selection.
     * orderBy is passed as the order-by clause.
     */
    public final Cursor query(String table, String[] columns, String selection, String orderBy) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(table, columns, selection, null, null, null, orderBy);
        } catch (Exception e) {
            throw e;
        }
        return cursor;
    }

    /**
     * Only whereColumns[0] forms the where clause "col = ?", and whereArgs supplies its value.
     * Returns true when at least one row changed.
     */
    public final boolean update(String table, String[] whereColumns, String[] whereArgs, ContentValues contentValues) {
        int rows = 0;
        try {
            // only the first column is used in the where clause
            StringBuffer whereClause = new StringBuffer();
            for (int i = 0; i <= 0; i++) {
                whereClause.append(whereColumns[0]).append(" = ?");
            }
            rows = this.database.update(table, contentValues, whereClause.toString(), whereArgs);
            return rows > 0;
        } catch (Exception e) {
            throw e;
        }
    }

    /**
     * Opens the database on first use and reopens it if it was closed, so later calls can use
     * database directly.
     */
    public final void ensureOpen() {
        if (this.database == null) {
            this.database = AccountDbHelper.getInstance(this.context).getWritableDatabase();
        } else if (!this.database.isOpen()) {
            this.database.close();
            this.database = AccountDbHelper.getInstance(this.context).getWritableDatabase();
        }
    }
}
