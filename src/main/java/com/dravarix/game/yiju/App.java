/*
 * Application subclass that stores itself in a static field when onCreate runs, holds one shared
 * NetConfig, and keeps WebViews keyed by page URL. On create it always starts AppInitializer's pro
 * task. It runs the full setup only when the "agemnet" value in the "sp_game_data" preferences is
 * "1".
 */
package com.dravarix.game.yiju;

import android.app.Application;
import android.content.Context;
import android.webkit.WebView;

import app.binding.AppInitializer;
import app.net.sign.NetConfig;
import app.util.PrefsHelper;

import java.util.HashMap;
import java.util.Map;

public class App extends Application {
    public static NetConfig container = new NetConfig();
    public static App instance;

    /**
     * Returns null if called before onCreate has assigned instance.
     */
    public static App getInstance() {
        return instance;
    }

    public static Context getContext() {
        return instance;
    }

    /** Web views kept alive by page URL, so a page can reach one opened earlier. */
    private final Map<String, WebView> webViews = new HashMap<>();

    /**
     * Returns null for a URL that was never registered.
     */
    public WebView getWebView(String url) {
        return webViews.get(url);
    }

    /**
     * A second view stored under the same URL replaces the first.
     */
    public void setWebView(String url, WebView webView) {
        webViews.put(url, webView);
    }

    public NetConfig getContainer() {
        return container;
    }

    @Override
    public void attachBaseContext(Context base) {
        super.attachBaseContext(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppInitializer.startProTask();

        // When nothing is stored yet, the default "0" is used, so setup is skipped.
        if ("1".equals(PrefsHelper.open(App.this, "sp_game_data").getString("agemnet", "0"))) {
            AppInitializer.setup(App.this);
        }

    }
}
