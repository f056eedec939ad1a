package com.dravarix.game.yiju;

import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import app.hlog.HLogs;
import app.ubt.log.NetworkMonitor;
import app.ubt.record.UbtRecorder;
import app.ubt2.UbtManager;
import app.util.PrefsHelper;

import com.cytavel.apm.matrix.upload.HLogUploader;
import com.cytavel.apm.proto.RootModel;
import com.cytavel.hiubt.proto.JYUbtPb;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.QueryAllTagReq;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The start-up hooks of a consented start, with the library providers created at process start:
 * the analytics upload, the APM upload and the portal client's risk-control data, as the backend
 * stand-in (default data set) receives them.
 */
@RunWith(ProcessStartRunner.class)
@Config(application = StartupHooksTest.ConsentedApp.class)
public class StartupHooksTest {

    static BackendStandIn standIn;

    /** A user who agreed and logged in on an earlier run, on a device with an ANDROID_ID. */
    public static class ConsentedApp extends App {
        @Override
        public void onCreate() {
            try {
                standIn = BackendStandIn.start(new File("stubs/backend-data"));
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            // a new process: no analytics recorder and no public IP yet
            UbtManager.instance = null;
            NetworkMonitor.outIp = null;
            Settings.Secure.putString(getContentResolver(), Settings.Secure.ANDROID_ID, "5e1f0c2a9b7d3e41");
            PrefsHelper.open(this, "sp_game_data").putString("agemnet", "1");
            PrefsHelper.open(this, "sp_user_data").putString("helloUserGuid", "hu1");
            super.onCreate();
        }
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    /** The next request to path that reaches the stand-in within 10 s. */
    private static BackendStandIn.Received next(String path) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 10000;
        for (BackendStandIn.Received r; (r = standIn.received.poll(deadline - System.currentTimeMillis(), TimeUnit.MILLISECONDS)) != null; ) {
            if (r.path.equals(path)) return r;
        }
        throw new AssertionError("nothing reached " + path);
    }

    private static void onWifi() {
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(App.getInstance().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
    }

    @Test
    public void firstAnalyticsUploadHoldsAppStartWithBaseInfo() throws Exception {
        next("/service/getIpInfo");
        for (int i = 0; i < 100 && NetworkMonitor.getOutIp() == null; i++) { // the answer is handed on on the main thread
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        Robolectric.buildActivity(Activity.class).setup(); // the process comes to the foreground
        UbtRecorder.EXECUTOR.submit(() -> { }).get();
        ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS); // the first upload is 20 s after the start

        Map<String, String> base = null;
        for (JYUbtPb.LoggerModel event : JYUbtPb.DataRequest.parseFrom(next("/ubt/pro/upload").body).getInfoList()) {
            if ("appStart".equals(event.getInfo().unpack(JYUbtPb.TrackModel.class).getEventId())) base = event.getBaseparamsMap();
        }
        assertNotNull("no appStart in the first upload", base);
        assertEquals("hu1", base.get("userGuid"));
        assertEquals("5e1f0c2a9b7d3e41", base.get("deviceId"));
        assertEquals("official", base.get("channelId"));
        assertEquals("203.0.113.7", base.get("WANIP"));
        assertEquals("2.1.0", base.get("appVersion"));
    }

    @Test
    public void apmUploadFollowsTheStart() throws Exception {
        onWifi(); // APM uploads on Wi-Fi, 3G or 4G only
        // the network monitor records each call; only full (closed) 4 KB log files are uploaded
        int closed = HLogs.getMediumPriorityPool().listLogFiles().size();
        for (int i = 0; i < 50 && HLogs.getMediumPriorityPool().listLogFiles().size() == closed; i++) {
            AppGameNetClient.INSTANCE.getService(PortalService.class).queryAllTag(new QueryAllTagReq()).blockingFirst();
        }
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS); // the upload is 5 s after the process start

        RootModel.DataRequest apm = null;
        while (apm == null || !apm.toString().contains("gaia.game.queryAllTag")) { // its record of the call
            byte[] body = next("/").body;
            apm = body.length > 0 && body[0] == '{' ? null : RootModel.DataRequest.parseFrom(body); // API calls are JSON
        }
    }

    @Test
    public void bundleWithNoDecodableRecordEndsTheUpload() throws Exception {
        onWifi();
        HLogs.getHighPriorityPool().closeCurrent();
        HLogs.writeHighPriority(new byte[] {(byte) 0xff, (byte) 0xff}); // not an APM record
        HLogs.getHighPriorityPool().closeCurrent();
        CountDownLatch done = new CountDownLatch(1);
        new HLogUploader(App.getInstance(), "hu1", "", "").upload(new HLogUploader.Callback() {
            @Override public void onSuccess() { done.countDown(); }
            @Override public void onError(Throwable t) { }
        });
        assertTrue("the upload never ended", done.await(10, TimeUnit.SECONDS));
        assertEquals(0, HLogs.getHighPriorityPool().listLogFiles().size());
    }

    @Test
    public void portalRequestCarriesRiskControlData() throws Exception {
        AppGameNetClient.INSTANCE.getService(PortalService.class).queryAllTag(new QueryAllTagReq()).blockingFirst();

        JSONObject sent;
        do {
            sent = new JSONObject(new String(next("/").body, StandardCharsets.UTF_8));
        } while (!"gaia.game.queryAllTag".equals(sent.optString("action")));
        assertEquals("2.1.0", sent.getString("version"));
        JSONObject risk = sent.getJSONObject("riskControlData");
        assertEquals("M2", risk.getString("systemCode"));
        // Robolectric's network has no type name: the name lookup's own fallback
        assertEquals("unKnow network", risk.getString("network"));
    }
}
