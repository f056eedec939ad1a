/*
 * Reads and writes rows of the account table, keyed by tid, through the shared DatabaseManager.
 * Each public method first calls ensureOpen so the manager holds a writable database. Then save
 * upserts one record stamped with the current time, and getLatestRecord reads back the row with
 * the newest stamp.
 */
package com.galtaria.account;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;

import com.galtaria.model.AccountRecord;

import java.util.Date;

/**
 * 账户记录的数据库操作类，单例模式
 */
public final class AccountDao {
    public DatabaseManager dbManager;
    /**
     * Holds the one shared instance, built from the first context passed to getInstance; later
     * contexts are ignored.
     */
    public static AccountDao instance;

    public AccountDao(Context context) {
        this.dbManager = DatabaseManager.getInstance(context);
    }

    public static AccountDao getInstance(Context context) {
        if (instance == null) {
            instance = new AccountDao(context);
        }
        return instance;
    }

    public final void save(AccountRecord accountRecord) {
        this.dbManager.ensureOpen();
        try {
            ContentValues contentValues = new ContentValues();
            // Counts the existing rows for this tid to choose between update and insert, with the
            // escaped tid written straight into the selection text.
            Cursor cursor = this.dbManager.query("account", new String[]{"count(0)"},
                    "tid=" + (accountRecord.getTid() == null ? null : DatabaseUtils.sqlEscapeString(accountRecord.getTid())), null);
            if (cursor.moveToFirst()) {
                contentValues.put("key_index", accountRecord.getKey_index());
                contentValues.put("key_tid", accountRecord.getKey_tid());
                // dt gets the current time on both paths, so getLatestRecord, which orders by dt,
                // finds the record saved last.
                contentValues.put("dt", Long.valueOf(System.currentTimeMillis()));
                if (cursor.getInt(0) > 0) {
                    String[] whereColumns = {"tid"};
                    String[] whereArgs = {accountRecord.getTid()};
                    dbManager.update("account", whereColumns, whereArgs, contentValues);
                } else {
                    // tid goes in only on insert; on update it is the where key and stays
                    // unchanged.
                    contentValues.put("tid", accountRecord.getTid());
                    dbManager.insert("account", contentValues);
                }
            }
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final AccountRecord getLatestRecord() {
        this.dbManager.ensureOpen();
        AccountRecord accountRecord = null;
        Cursor cursor = null;
        try {
            // The limit is appended to the order-by text, so SQLite returns at most the one row
            // with the largest dt.
            cursor = this.dbManager.query("account", new String[]{"tid", "key_index", "key_tid", "dt"}, null, "dt desc limit 0,1");
            if (cursor.moveToFirst()) {
                accountRecord = new AccountRecord();
                accountRecord.setTid(cursor.getString(0));
                accountRecord.setKey_index(cursor.getString(1));
                accountRecord.setKey_tid(cursor.getString(2));
                accountRecord.setDt(new Date(cursor.getLong(3)));
            }

        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Null when the table is empty or the query throws.
        return accountRecord;
    }
}
