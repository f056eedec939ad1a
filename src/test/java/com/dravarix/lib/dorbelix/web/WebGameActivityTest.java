package com.dravarix.lib.dorbelix.web;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import app.dorbelix.bridge.WebGameBridge;
import app.net.sign.ClientInfo;
import app.net.sign.NetConfig;
import app.net.sign.NetFacade;
import app.net.sign.RequestProvider;
import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.floating.ChangeFloatingView;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Opening an H5 game: the game page, its loading splash and floating ball, and the jhyGame bridge. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebGameActivityTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn standIn;
    private WebGameActivity activity;
    private WebView webView;

    @Before
    public void setUp() throws Exception {
        Files.write(new File(data.getRoot(), "gaia.game.platform.storage.save.json").toPath(),
                "\"ok\"".getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
        NetConfig config = new NetConfig();
        config.setClientInfo(new ClientInfo() {
            @Override public String getDeviceTag() { return ""; }
            @Override public String getAppTag() { return ""; }
            @Override public String getChannelTag() { return "token-1"; }
        });
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), config);
        AppNetClient.INSTANCE.init(NetFacade.createRetrofit(new RequestProvider() {
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));

        GameInfo game = new GameInfo();
        game.gameId = "g1";
        game.gameName = "消消乐";
        game.gameUrl = "http://127.0.0.1:9/g1/index.html";
        game.token = "token-1";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebGameActivity.class)
                .putExtra("gameInfo", game).putExtra("jhyPlatform", 4);
        activity = Robolectric.buildActivity(WebGameActivity.class, intent).setup().get();
        webView = activity.findViewById(R.id.webview);
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void opensTheGameUnderItsLoadingSplash() {
        assertEquals("http://127.0.0.1:9/g1/index.html", shadowOf(webView).getLastLoadedUrl());
        View splash = activity.findViewById(R.id.game_loading_rl);
        assertEquals(View.VISIBLE, splash.getVisibility());
        assertEquals("消消乐", ((TextView) activity.findViewById(R.id.loading_game_name)).getText().toString());
        assertTrue(activity.findViewById(R.id.game_floating_view) instanceof ChangeFloatingView);

        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void gameStorageCallIsAnsweredToThePage() throws Exception {
        WebGameBridge jhyGame = (WebGameBridge) shadowOf(webView).getJavascriptInterface("jhyGame");
        jhyGame.setStorage("level", "3");
        String js = null;
        for (int i = 0; i < 300 && (js == null || !js.contains("storageStatus")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            js = shadowOf(webView).getLastEvaluatedJavascript();
        }
        assertEquals("javascript:window.jhyGame.storageStatus(0);", js);
    }
}
