/*
 * Creates and upgrades the SQLite file that holds the account table, as one shared helper whose
 * database DatabaseManager opens. The table keeps one row per tid, with a time stamp in dt.
 */
package com.galtaria.account;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 单例模式，sqlite数据库操作
 */
public final class AccountDbHelper extends SQLiteOpenHelper {
    public static AccountDbHelper instance;

    public AccountDbHelper(Context context) {
        super(context, "msp.db", null, 1);
    }

    public static AccountDbHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AccountDbHelper(context);
        }
        return instance;
    }

    @Override
    public final void onCreate(SQLiteDatabase db) {
        db.execSQL("create table if not exists account(tid text primary key,key_index text,key_tid text,dt integer)");
    }

    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // An upgrade drops the table and recreates it empty, so every stored record is lost.
        db.execSQL("DROP TABLE IF EXISTS account");
        onCreate(db);
    }
}
