/*
 * Holds a context and the database file name for a storage setup, substituting a fixed default
 * file name when the given name is null or empty.
 */
package app.download.storage;

import android.content.Context;
import android.text.TextUtils;

/**
 * Description: 数据库配置
 */
public abstract class DatabaseConfig {
    public Context context = null;
    public String dbName;

    public DatabaseConfig(Context mContext, String dbName) {
        this.context = mContext;
        if (TextUtils.isEmpty(dbName)) {
            this.dbName = "easy_file_downloader.db";
        } else {
            this.dbName = dbName;
        }
    }

    public String getDbName() {
        return dbName;
    }
}
