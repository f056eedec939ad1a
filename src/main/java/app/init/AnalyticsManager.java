package app.init;

import android.content.Context;

import app.security.SecurityInfoHolder;
import app.settings.ServerSettings;
import app.ubt2.BaseInfoProvider;
import app.ubt2.InfoProvider;
import app.ubt2.UbtConfig;
import app.ubt2.UbtManager;
import app.util.PrefsHelper;

import com.blankj.utilcode.util.NetworkUtils;
import com.dravarix.game.yiju.App;

/**
 * Starts UBT analytics (app.ubt2.UbtManager) for the app: events carry the device and app base
 * params of {@link AppInfoProvider} and are uploaded to the UBT endpoint of the server.
 */
public class AnalyticsManager {

    private final boolean production;
    private final String env;
    private final App app;

    public AnalyticsManager(boolean production, String env, App app) {
        this.production = production;
        this.env = env;
        this.app = app;
    }

    public void init() {
        // UbtManager takes one init per process. Only a host that creates the Application more than
        // once in a process (Robolectric, one App per test) gets here again; the recorder made
        // first stays in use.
        if (UbtManager.instance != null) {
            return;
        }
        final InfoProvider appInfoProvider = new AppInfoProvider(app);
        UbtManager.init(new UbtConfig() {
            @Override
            public Context getContext() {
                return app;
            }

            @Override
            public InfoProvider getProvider() {
                return appInfoProvider;
            }

            @Override
            public boolean isDebug() {
                return !production;
            }

            @Override
            public String getUserGuid() {
                return userGuid(app);
            }

            @Override
            public String getUploadUrl() {
                return ServerSettings.url("ubt/" + env + "/upload");
            }
        });
    }

    /** The signed-in user's guid, stored at login; null before. */
    static String userGuid(Context context) {
        return PrefsHelper.open(context, "sp_user_data").getStringOrNull("helloUserGuid");
    }

    /**
     * Base params from what the app knows of the device: the OAID stored at splash, the security
     * fingerprint, the Wi-Fi and the channel. The app has no location source, so the location
     * params stay empty.
     */
    public static class AppInfoProvider extends BaseInfoProvider {

        public AppInfoProvider(Context context) {
            super(context);
        }

        @Override
        public String getAppName() {
            return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
        }

        @Override
        public String getFingerprintHash() {
            return SecurityInfoHolder.getFingerprint(context).getFingerPrint();
        }

        @Override
        public String getSsid() {
            return NetworkUtils.getSSID();
        }

        @Override
        public String getOaid() {
            return PrefsHelper.open(context, "sp_game_data").getStringOrNull("oaid");
        }

        @Override
        public String getCityCode() {
            return null;
        }

        @Override
        public String getCityName() {
            return null;
        }

        @Override
        public String getAdCode() {
            return null;
        }

        @Override
        public String getLatitude() {
            return null;
        }

        @Override
        public String getLongitude() {
            return null;
        }

        @Override
        public String getChannelId() {
            return resolveChannel(context);
        }

        @Override
        public String getUserGuid() {
            return userGuid(context);
        }
    }
}
