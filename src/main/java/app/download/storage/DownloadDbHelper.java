/*
 * Creates the SQLite table of download records, and handles every version change by rebuilding
 * that table from scratch rather than migrating its rows.
 */
package app.download.storage;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Description: 下载记录数据库
 */

public class DownloadDbHelper extends SQLiteOpenHelper {
    /**
     * Passed to SQLiteOpenHelper; raising it makes the next open call onUpgrade, which wipes the
     * table.
     */
    public static int VERSION = 0x03;

    public DownloadDbHelper(Context context, String name) {
        super(context, name, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Dropping first lets onUpgrade reuse this method, so an upgrade discards every stored
        // record instead of keeping the old columns.
        db.execSQL("drop table if exists file_download_record_table");
        db.execSQL("create table if not exists file_download_record_table( " +
                "_id integer not null primary key autoincrement," +
                "_url character," +
                "_file_icon character," +
                "_file_desc character," +
                "_file_name character," +
                "_game_id character," +
                "_file_package_size integer," +
                "_file_game_info character," +
                "_thread_id integer," +
                "_download_length integer," +
                "_file_size integer" +
                ");");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        this.onCreate(db);
    }
}
