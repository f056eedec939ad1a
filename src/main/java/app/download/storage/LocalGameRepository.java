/*
 * Stores and reads APK download records in file_download_record_table through a DownloadDbHelper
 * opened on the name from getDbName. saveGame writes one row per URL: it tries an update first and
 * inserts only when no row matched. getGames reads back only the JSON column in _id order and
 * parses each value into a GameInfo, skipping empty values and null results. getInstance shares
 * one instance per process, and saveGame and getGames synchronize on that instance so a write and
 * a read on it never interleave.
 */
package app.download.storage;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.util.JsonUtils;

import com.dravarix.game.yiju.net.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * The APK download records (file_download_record_table in the downloader database): one row per
 * download URL with the game's name, note, icon and the game itself as JSON.
 */
public class LocalGameRepository extends DatabaseConfig {
    /**
     * Volatile so that a thread passing the unsynchronized null check in getInstance sees a fully
     * constructed repository.
     */
    public static volatile LocalGameRepository instance;
    public final DownloadDbHelper dbHelper;

    public LocalGameRepository(Context context) {
        // Only the application context is passed up, so this process-wide instance holds no
        // Activity.
        super(context.getApplicationContext(), null);
        dbHelper = new DownloadDbHelper(this.context, getDbName());
    }

    /**
     * Only the first caller's context creates the instance; later callers get the same object
     * whatever context they pass.
     */
    public static LocalGameRepository getInstance(Context context) {
        if (instance == null) {
            synchronized (LocalGameRepository.class) {
                if (instance == null) {
                    instance = new LocalGameRepository(context);
                }
            }
        }
        return instance;
    }

    /** Adds or replaces the record of url. */
    public synchronized void saveGame(String url, String name, String note, String icon, GameInfo gameInfo, long fileSize) {
        SQLiteDatabase db = dbHelper.getWritableDatabase();
        ContentValues values = new ContentValues();
        values.put("_url", url);
        values.put("_file_name", name);
        values.put("_file_desc", note);
        values.put("_file_icon", icon);
        // Without a GameInfo the row gets a null game id, package size 0 and null JSON, and
        // getGames skips such a row.
        values.put("_game_id", gameInfo == null ? null : gameInfo.guid);
        values.put("_file_package_size", gameInfo == null ? 0 : gameInfo.packageVolume);
        values.put("_file_game_info", gameInfo == null ? null : JsonUtils.INSTANCE.toJson(gameInfo));
        values.put("_file_size", fileSize);
        // update returns the count of rows it matched; 0 means the url has no record yet, so the
        // row is inserted. A re-saved url keeps its _id and so keeps its place in getGames.
        if (db.update("file_download_record_table", values, "_url=?", new String[]{url}) == 0) {
            db.insert("file_download_record_table", null, values);
        }
    }

    /** Every recorded game, oldest first. */
    public synchronized List<GameInfo> getGames() {
        List<GameInfo> games = new ArrayList<>();
        SQLiteDatabase db = dbHelper.getReadableDatabase();
        // try-with-resources closes the cursor even if parsing throws.
        try (Cursor cursor = db.query("file_download_record_table", new String[]{"_file_game_info"},
                null, null, null, null, "_id")) {
            while (cursor.moveToNext()) {
                String json = cursor.getString(0);
                if (!TextUtils.isEmpty(json)) {
                    GameInfo game = JsonUtils.INSTANCE.jsonToObject(json, GameInfo.class);
                    if (game != null) {
                        games.add(game);
                    }
                }
            }
        }
        return games;
    }

    /**
     * Same list as getGames.
     */
    public List<GameInfo> getLocalGames() {
        return getGames();
    }
}
