package com.dravarix.game.yiju;

import android.content.Context;

import app.ubt2.UbtManager;
import app.update.UpdateConfigHolder;
import app.util.PrefsHelper;

import com.cytavel.apm.matrix.HuskyAPM;
import com.cytavel.versionupdate.HelloAppUpdate;
import com.cytavel.versionupdate.init.InitDataHolder;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.lib.dorbelix.net.AppNetClient;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

/**
 * App start: analytics on every start; the full setup only once consent ("agemnet" = "1" in
 * "sp_game_data") is stored. Module singletons outlive one test's App, so each check ties the
 * module's state to this test's App.
 */
@RunWith(ProcessStartRunner.class) // App relies on the providers made at process start
public class AppStartTest {

    /** An App whose user agreed before, in an earlier run: the flag is stored when it starts. */
    public static class ConsentedApp extends App {
        @Override
        public void onCreate() {
            PrefsHelper.open(this, "sp_game_data").putString("agemnet", "1");
            super.onCreate();
        }
    }

    @Test
    public void startWithoutConsentRunsAnalyticsOnly() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNotNull(UbtManager.getInstance());
        // setup would have started the update module with this App
        assertNotSame(app, InitDataHolder.INSTANCE.getContext());
        assertNotSame(app, UpdateConfigHolder.INSTANCE.getAppContext());
    }

    @Test
    @Config(application = ConsentedApp.class)
    public void startWithConsentStartsTheModules() {
        Context app = RuntimeEnvironment.getApplication();
        assertSame(app, App.getInstance());
        assertNotNull(UbtManager.getInstance());
        assertSame(app, InitDataHolder.INSTANCE.getContext());
        assertSame(app, UpdateConfigHolder.INSTANCE.getAppContext());
        HelloAppUpdate.INSTANCE.update(); // throws "please init() first" when not started
        assertNotNull(HuskyAPM.apmConfig);
        assertNotNull(AppNetClient.INSTANCE.getRetrofit());
        assertNotNull(AppGameNetClient.INSTANCE.getRetrofit());
    }
}
