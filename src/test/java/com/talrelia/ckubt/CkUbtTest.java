package com.talrelia.ckubt;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.ThreadPoolExecutor;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** ckubt: a recorded event is stored with its id, description and params, then uploaded and removed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CkUbtTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    /**
     * Polls up to 300 times at 10 ms, about 3 s in all, because recording and uploading finish on
     * other threads; if the count never matches, the final assert reports the actual count.
     */
    private static void waitForCount(UbtLogStorage storage, int count) throws InterruptedException {
        for (int i = 0; i < 300 && storage.totalUbtLogCount() != count; i++) {
            Thread.sleep(10);
        }
        assertEquals(count, storage.totalUbtLogCount());
    }

    /** The app on a Wi-Fi network, with the plain-text log store and the event recorder started. */
    private static Application startRecorderOnWifi() {
        Application app = RuntimeEnvironment.getApplication();
        com.blankj.utilcode.util.Utils.init(app);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        // The type name is written straight into the field so that the reported network type name
        // reads WIFI, not only the numeric type.
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
        UBTNoCipherManager.getInstance().init(app);
        UBTEventRecorder.getInstance().init(app);
        return app;
    }

    @Test
    public void eventIsStoredThenUploaded() throws Exception {
        BackendStandIn standIn = BackendStandIn.start(data.getRoot());
        try {
            Application app = startRecorderOnWifi();
            // The server address comes from the server.url system property and is set before the
            // event is recorded, unlike in the second test.
            UBTPostScheduler.getInstance().init(System.getProperty("server.url"), app);

            UBTRecordHelper.recordEvent("pay_click", "支付点击", "scene", "cashier");
            UbtLogStorage storage = UBTEventRecorder.getInstance().getLogStorage();
            waitForCount(storage, 1);
            String text = storage.getLatestUbtLogs("info", 10).getLogText();
            // The stored text itself is the failure message, so a mismatch shows what was actually
            // written.
            assertTrue(text, text.contains("pay_click") && text.contains("支付点击") && text.contains("cashier"));

            UBTPostScheduler.getInstance().doPost();
            waitForCount(storage, 0);
        } finally {
            standIn.stop();
        }
    }

    @Test
    public void uploadStillRunsAfterAFailedOne() throws Exception {
        BackendStandIn standIn = BackendStandIn.start(data.getRoot());
        try {
            Application app = startRecorderOnWifi();
            UBTRecordHelper.recordEvent("pay_click", "支付点击", "scene", "cashier");
            UbtLogStorage storage = UBTEventRecorder.getInstance().getLogStorage();
            waitForCount(storage, 1);

            // No server address yet: this upload throws on the pool.
            UBTPostScheduler.getInstance().init(null, app);
            UBTPostScheduler.getInstance().doPost();
            // The scheduler's pool is private, so it is read by reflection; get() blocks until an
            // empty task on that pool has run, which gives the failing upload its turn before the
            // address is set.
            ThreadPoolExecutor pool = ReflectionHelpers.getField(UBTPostScheduler.getInstance(), "postThreadPoolExecutor");
            pool.submit(new Runnable() { public void run() { } }).get();

            UBTPostScheduler.getInstance().init(System.getProperty("server.url"), app);
            UBTPostScheduler.getInstance().doPost();
            // Reaching zero shows that the pool still runs uploads after one of them threw.
            waitForCount(storage, 0);
        } finally {
            standIn.stop();
        }
    }
}
