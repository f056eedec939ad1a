/*
 * Stores one text "show time" per resource id in a single SQLite table, which is created the first
 * time the database opens at schema version 1. saveShowTime looks the id up first and then either
 * updates the existing row or inserts a new one, so each id holds at most one row, which the
 * primary key also enforces. getShowTime reads that value back. Both methods open the database
 * through the helper on every call and close their cursor before returning.
 */
package app.game.center.main.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.text.TextUtils;

public class ShowTimeDb extends SQLiteOpenHelper {
    public static String databaseName = "db_jhy";
    public static String tableName = "tb_resource_show_time";


    public ShowTimeDb(Context context) {
        super(context, databaseName, null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // id is the primary key, so a second plain insert for the same id would fail; saveShowTime
        // avoids this by querying for the id before writing.
        String sql = String.format("create table %s(id varchar(18) primary key,show_time varchar(10));",
                tableName);
        db.execSQL(sql);
    }

    public String getShowTime(String id) {
        String sql = String.format("select show_time from %s where id=?", tableName);
        // String.valueOf on a null id gives the literal text "null", so a null id is looked up as
        // that string rather than as SQL NULL.
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id)});
        // Only the first matching row is examined, and the loop always exits after one pass; an
        // empty or null column and a missing row all return null, e.g. a stored "" gives null.
        while (cursor.moveToFirst()) {
            String time = cursor.getString(cursor.getColumnIndex("show_time"));
            if (!TextUtils.isEmpty(time)) {
                cursor.close();
                return time;
            }
            break;
        }
        cursor.close();
        return null;
    }

    public void saveShowTime(String id, String time) {
        String sql = String.format("select show_time from %s where id=?", tableName);
        Cursor cursor = getReadableDatabase().rawQuery(sql, new String[]{String.valueOf(id)});
        // A row already exists for the id, so only show_time changes; the else branch inserts both
        // columns for a new id.
        if (cursor.moveToFirst()) {
            ContentValues cv = new ContentValues();
            cv.put("show_time", time);
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            getReadableDatabase().update(tableName, cv, "id=?", new String[]{id});
            db.setTransactionSuccessful();
            db.endTransaction();
            String message = "update table succeed resourceId=" + id + ",show_time=" + time;
        } else {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            ContentValues cv = new ContentValues();
            cv.put("id", id);
            cv.put("show_time", time);
            getReadableDatabase().insert(tableName, null, cv);
            db.setTransactionSuccessful();
            db.endTransaction();
            String message = "insert table succeed resourceId=" + id + ",show_time=" + time;
        }
        cursor.close();
    }


    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }
}
