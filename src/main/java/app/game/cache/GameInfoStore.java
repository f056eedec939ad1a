/*
 * Persists a list of GameInfo objects as one JSON string under the key "key_download" in a
 * key-value database, shared through one lazily built instance. The constructor opens the
 * database. addGame and getGames each reopen it if it is closed, read or rewrite the whole list,
 * and close it again, so every call pays for an open and a close. Appending reads the full list,
 * adds the item and writes the full list back.
 */
package app.game.cache;

import android.content.Context;
import android.text.TextUtils;

import app.download.storage.LocalGameRepository;
import app.util.JsonUtils;

import kv.store.KeyValueDb;
import kv.store.KeyValueDbFactory;

import com.dravarix.game.yiju.net.GameInfo;
import com.snappydb.SnappydbException;

import java.util.ArrayList;
import java.util.List;

public class GameInfoStore {
    public Context context;
    public String dbName;
    public static volatile GameInfoStore instance;
    public static String defaultDbName = "download_list";
    public KeyValueDb db;

    public GameInfoStore(Context context, String dbName) {
        this.context = context;
        this.dbName = dbName;
        openDatabase();
    }

    public static GameInfoStore getInstance(Context context) {
        String dbName = defaultDbName;
        return getInstance(context, dbName);
    }

    /**
     * Only the first call builds the instance; later calls return it and ignore their context and
     * dbName, so a different name has no effect once an instance exists.
     */
    public static GameInfoStore getInstance(Context context, String dbName) {
        //双重检查锁定
        if (instance == null) {
            synchronized (LocalGameRepository.class) {
                if (instance == null) {
                    instance = new GameInfoStore(context, dbName);
                }
            }
        }
        return instance;
    }

    /**
     * An open failure is printed and swallowed, leaving db as it was.
     */
    public final void openDatabase() {
        try {
            if (db == null) {
                db = KeyValueDbFactory.open(context, dbName);
            }
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public void addGame(GameInfo gameInfo) {
        try {
            // Needed because each call ends with close, so the handle left by the previous call is
            // closed.
            if (!db.isOpen()) {
                db = KeyValueDbFactory.open(context, dbName);
            }
            List<GameInfo> list;
            if (db.exists("key_download")) {
                String json = db.get("key_download");
                list = JsonUtils.INSTANCE.jsonToList(json, GameInfo.class);
            } else {
                list = new ArrayList<>();
            }
            // There is no duplicate check: adding the same game twice stores it twice.
            list.add(gameInfo);
            db.put("key_download", JsonUtils.INSTANCE.toJson(list));
            db.close();
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
    }

    public List<GameInfo> getGames() {
        try {
            if (!db.isOpen()) {
                db = KeyValueDbFactory.open(context, dbName);
            }
            String json = db.get("key_download");
            List<GameInfo> list;
            if (TextUtils.isEmpty(json)) {
                list = new ArrayList<>();
            } else {
                list = JsonUtils.INSTANCE.jsonToList(json, GameInfo.class);
            }
            db.close();
            return list;
        } catch (SnappydbException e) {
            e.printStackTrace();
        }
        // Reached only after a SnappydbException; an empty stored string gives an empty list above
        // instead.
        return null;
    }
}
