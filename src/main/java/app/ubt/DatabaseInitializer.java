/*
 * Sets up the DBFlow database layer for the app behind a lazily created singleton.
 * UbtManager.start calls initDatabase with the configured context before any log is stored.
 */
package app.ubt;

import android.content.Context;

import com.raizlabs.android.dbflow.config.FlowConfig;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder;

public class DatabaseInitializer {
    private DatabaseInitializer() {
        //do nothing
    }

    /**
     * 静态内部类单例模式，保证线程安全
     */
    private static class InstanceHolder {
        private static final DatabaseInitializer INSTANCE = new DatabaseInitializer();

        private static DatabaseInitializer getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 获取单例对象
     *
     * @return 返回<code>DatabaseInitializer</code>对象
     */
    public static DatabaseInitializer getInstance() {
        return InstanceHolder.getInstance();
    }


    /**
     * 数据库会话初始化
     *
     * @param context 上下文
     */
    public void initDatabase(Context context) {
        // The application context is used so DBFlow does not keep an Activity alive; a null
        // context throws here.
        context = context.getApplicationContext();
        FlowConfig.Builder builder = new FlowConfig.Builder(context);
        builder.addDatabaseHolder(GeneratedDatabaseHolder.class);
        // Databases are opened during init rather than on the first query.
        builder.openDatabasesOnInit(true);
        FlowManager.init(builder.build());
    }
}
