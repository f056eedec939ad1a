/*
 * Initializes the APM library with the App, env tag "pro", the splash activity's class name, and
 * crash, network, startup, cold-start, FPS and page-load monitoring turned on. The InfoProvider
 * supplies the user id and channel, and reads both from preferences or the channel helper each
 * time it is asked rather than once at init.
 */
package app.init;

import android.content.Context;

import app.util.DeviceUtils2;

import com.cytavel.apm.matrix.HuskyAPM;
import com.cytavel.apm.matrix.config.APMConfig;
import com.cytavel.apm.matrix.provide.InfoProvider;
import com.dravarix.game.yiju.App;

/**
 * Starts APM (HuskyAPM): crash, network, startup, FPS and page-load monitoring, recorded with the
 * signed-in user and the app's channel.
 */
public class ApmInitializer {

    public void initApm(final Context context, App app) {
        HuskyAPM.initialize(app, APMConfig.Builder.newBuilder()
                .envTag("pro")
                .splashActivity("com.dravarix.game.yiju.activity.SplashActivity")
                .enableCrash(true)
                .enableNetwork(true)
                .enableStartup(true)
                .enableColdStartup(true)
                .enableFps(true)
                .enablePageLoad(true)
                .infoProvider(new InfoProvider() {
                    @Override
                    public String userId() {
                        // Read on each call, so a user who signs in after init is reported with
                        // the guid stored at login.
                        return AnalyticsManager.userGuid(context);
                    }

                    @Override
                    public String channelId() {
                        return DeviceUtils2.getChannel(context);
                    }
                })
                .build());
    }
}
