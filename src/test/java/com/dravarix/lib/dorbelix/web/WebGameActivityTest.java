/*
 * Runs WebGameActivity for one game against a backend started on a temporary folder of per-action
 * JSON answer files. setUp builds the network layer on a base URL read from the server.url
 * property. Tests act on the loaded page from outside: they read the splash and floating views and
 * call the jhyGame bridge object registered on the WebView. They then watch both the started ad
 * screen and the JavaScript evaluated back on the page. A RewardStates listener, registered inside
 * startVideoAd, collects reward states from the default EventBus.
 */
package com.dravarix.lib.dorbelix.web;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.SurfaceTexture;
import android.view.TextureView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.dorbelix.bridge.WebGameBridge;
import app.dorbelix.dialog.LotteryDialog;
import app.dorbelix.overlay.IntValueHolder;
import app.net.sign.ClientInfo;
import app.net.sign.NetConfig;
import app.net.sign.NetFacade;
import app.net.sign.RequestProvider;
import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.floating.ChangeFloatingView;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.video.VideoPlay2Activity;
import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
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
    /**
     * Shared collector for reward states, registered only once a test asks for a video ad.
     */
    private final RewardStates states = new RewardStates();
    /**
     * Kept so that a test can drive the ad screen's later lifecycle steps.
     */
    private org.robolectric.android.controller.ActivityController<VideoPlay2Activity> adPage;

    @Before
    public void setUp() throws Exception {
        // The storage save action answers "ok" in every test, and
        // gameStorageCallIsAnsweredToThePage relies on it.
        Files.write(new File(data.getRoot(), "gaia.game.platform.storage.save.json").toPath(),
                "\"ok\"".getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
        NetConfig config = new NetConfig();
        config.setClientInfo(new ClientInfo() {
            @Override public String getDeviceTag() { return ""; }
            @Override public String getAppTag() { return ""; }
            // The channel tag equals the game's token set below, while the device and app tags are
            // empty.
            @Override public String getChannelTag() { return "token-1"; }
        });
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), config);
        // getBaseUrl reads the server.url system property each time it is called, and retryRequest
        // does nothing.
        AppNetClient.INSTANCE.init(NetFacade.createRetrofit(new RequestProvider() {
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));

        GameInfo game = new GameInfo();
        game.gameId = "g1";
        game.gameName = "消消乐";
        game.gameUrl = "http://127.0.0.1:9/g1/index.html";
        game.token = "token-1";
        // The game travels as a parcelable extra, with platform code 4 alongside it.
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

        // The splash has its own close and more buttons; the floating ball's stay its own.
        assertTrue(splash.findViewById(R.id.float_close).hasOnClickListeners());
        assertTrue(splash.findViewById(R.id.float_more).hasOnClickListeners());
        assertFalse(activity.findViewById(R.id.game_floating_view).findViewById(R.id.float_close).hasOnClickListeners());

        // Two seconds of looper time are enough for the loading splash to hide.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(View.GONE, splash.getVisibility());
    }

    @Test
    public void lotteryPulsesOnTheMainThreadUntilBackClosesIt() throws Exception {
        // Answers the luck-draw wares query with a single ware.
        write("gaia.game.platform.luckDraw.queryLuckDrawWares", "[{\"iconUrl\":\"\",\"waresName\":\"100金币\"}]");
        GameInfo game = activity.getIntent().getParcelableExtra("gameInfo");
        LotteryDialog lottery = new LotteryDialog(activity, game, "g1", true);
        lottery.requestLuckDraw();
        // Waits up to 2 s, in 10 ms steps with the looper idled, for the dialog to show.
        for (int i = 0; i < 200 && !lottery.isShowing(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        Thread.sleep(1300); // the countdown thread wakes after a second
        assertNull(lottery.lotteryButton.getAnimation()); // the pulse waits for the main thread
        assertTrue(lottery.timerThread.isAlive());

        // Back must also stop the countdown thread, and join waits up to 2 s before checking it.
        lottery.onBackPressed();
        lottery.timerThread.join(2000);
        assertFalse(lottery.timerThread.isAlive());
    }

    /** The reward states the ad screen reports to the game (the page gets rewardStatus(n) for each). */
    public static class RewardStates {
        /**
         * Filled in the order that events arrive on the default EventBus.
         */
        final List<Integer> values = new ArrayList<>();

        @Subscribe
        public void on(IntValueHolder state) {
            values.add(state.value);
        }
    }

    /** The page asks for a reward video; the backend's ad is a video at files/NAME, played to the ad screen's surface. */
    private VideoPlay2Activity startVideoAd(String name, byte[] video) throws Exception {
        // newFolder fails if the folder already exists, so each test may call this only once.
        File files = data.newFolder("files");
        Files.write(new File(files, name).toPath(), video);
        // The ad answer points its videoUrl at the file just written under files.
        write("gaia.game.platform.advertisement.query",
                "{\"adType\":0,\"showAd\":2,\"transactionId\":\"tx1\",\"videoUrl\":\"{server}/files/" + name + "\"}");
        write("gaia.game.platform.advertisement.expose", "true");
        write("gaia.game.platform.advertisement.complete", "true");
        EventBus.getDefault().register(states);
        app.dorbelix.util.ClickThrottle.lastClickTime = 0; // the previous test's request is no rapid second tap
        ((WebGameBridge) shadowOf(webView).getJavascriptInterface("jhyGame")).startRewardVideo();
        Intent toAd = null;
        // Polls for up to 10 s, 10 ms at a time, for the game screen to start the ad screen.
        for (int i = 0; i < 1000 && toAd == null; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            toAd = shadowOf(activity).getNextStartedActivity();
        }
        // The ad screen is built from the started intent and kept in adPage for later lifecycle
        // calls.
        adPage = Robolectric.buildActivity(VideoPlay2Activity.class, toAd).setup();
        VideoPlay2Activity ad = adPage.get();
        TextureView player = ad.findViewById(R.id.player_view2);
        // The test hands the player's listener a fresh 360 by 640 surface itself so that playback
        // can begin.
        player.getSurfaceTextureListener().onSurfaceTextureAvailable(new SurfaceTexture(false), 360, 640);
        // Stops when the countdown timer exists or the back button shows, as in the played and the
        // unreadable cases below, or after 10 s.
        for (int i = 0; i < 1000 && ad.countDownTimer == null && ad.backButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        return ad;
    }

    private void write(String action, String json) throws Exception {
        Files.write(new File(data.getRoot(), action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    private static byte[] tinyMp4() throws Exception {
        // The path is relative to the working directory the tests run in.
        return Files.readAllBytes(new File("stubs/backend-data/files/ad.mp4").toPath());
    }

    @Test
    public void videoAdPlaysToItsEndThenBackGivesTheReward() throws Exception {
        VideoPlay2Activity ad = startVideoAd("ad.mp4", tinyMp4());
        assertEquals(View.VISIBLE, ad.countNumView.getVisibility());
        assertEquals(View.GONE, ad.backButton.getVisibility());
        // The sample file lasts 10,000 ms, so the 10 s idle below reaches its end.
        assertEquals(10_000, ad.videoPlayer.getDuration());

        ShadowLooper.idleMainLooper(10, java.util.concurrent.TimeUnit.SECONDS);
        assertTrue(ad.videoFinished);
        assertEquals(View.VISIBLE, ad.backButton.getVisibility());
        assertEquals(View.GONE, ad.countNumView.getVisibility());

        ad.backButton.performClick();
        ShadowLooper.idleMainLooper();
        // After back, the collected states are 0, 2, 3, and the page is last told rewardStatus(3).
        assertEquals(Arrays.asList(0, 2, 3), states.values);
        assertEquals("javascript:window.jhyGame.rewardStatus(3);", shadowOf(webView).getLastEvaluatedJavascript());
        assertTrue(ad.isFinishing());
    }

    @Test
    public void skippingTheVideoAdReportsSkipThenClose() throws Exception {
        VideoPlay2Activity ad = startVideoAd("ad.mp4", tinyMp4());
        // At 7.5 s into the 10 s video, the skip control is expected to be visible.
        ShadowLooper.idleMainLooper(7500, java.util.concurrent.TimeUnit.MILLISECONDS);
        assertEquals(View.VISIBLE, ad.skipView.getVisibility());

        ad.skipView.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // After skipping and confirming in the alert, the states run 0, 4, 3 instead of 0, 2, 3.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList(0, 4, 3), states.values);
        assertTrue(ad.isFinishing());
        // The ad page is taken through pause, stop and destroy so that its teardown runs inside
        // this test.
        adPage.pause().stop().destroy();
    }

    @Test
    public void unreadableVideoAdReportsNoAd() throws Exception {
        // Text bytes saved as an mp4 cannot be played, so the states stop at 0 then 1 and the back
        // button is shown.
        VideoPlay2Activity ad = startVideoAd("broken.mp4", "not a video".getBytes(StandardCharsets.UTF_8));
        assertEquals(Arrays.asList(0, 1), states.values);
        assertEquals("javascript:window.jhyGame.rewardStatus(1);", shadowOf(webView).getLastEvaluatedJavascript());
        assertEquals(View.VISIBLE, ad.backButton.getVisibility());
    }

    @Test
    public void gameStorageCallIsAnsweredToThePage() throws Exception {
        WebGameBridge jhyGame = (WebGameBridge) shadowOf(webView).getJavascriptInterface("jhyGame");
        // The save call goes to the backend, which answers "ok" from the file written in setUp.
        jhyGame.setStorage("level", "3");
        String js = null;
        // Polls for up to 3 s for evaluated JavaScript that mentions storageStatus, since the
        // answer comes back asynchronously.
        for (int i = 0; i < 300 && (js == null || !js.contains("storageStatus")); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
            js = shadowOf(webView).getLastEvaluatedJavascript();
        }
        assertEquals("javascript:window.jhyGame.storageStatus(0);", js);
    }
}
