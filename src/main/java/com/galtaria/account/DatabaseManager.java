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
    public final long insert(String str, ContentValues contentValues) {
        long insert = 0;
        try {
            insert = this.database.insert(str, null, contentValues);
        } catch (Exception e) {
            throw e;
        }
        return insert;
    }

    /**
     * The selection takes no bind arguments, so values must already be escaped in str2. str3 is
     * passed as the order-by clause.
     */
    public final Cursor query(String str, String[] strArr, String str2, String str3) {
        Cursor cursor = null;
        try {
            cursor = this.database.query(str, strArr, str2, null, null, null, str3);
        } catch (Exception e) {
            throw e;
        }
        return cursor;
    }

    /**
     * Only strArr[0] forms the where clause "col = ?", and strArr2 supplies its value. Returns
     * true when at least one row changed.
     */
    public final boolean update(String str, String[] strArr, String[] strArr2, ContentValues contentValues) {
        int i = 0;
        try {
            // only the first column is used in the where clause
            StringBuffer stringBuffer = new StringBuffer();
            for (int i2 = 0; i2 <= 0; i2++) {
                stringBuffer.append(strArr[0]).append(" = ?");
            }
            i = this.database.update(str, contentValues, stringBuffer.toString(), strArr2);
            return i > 0;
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
