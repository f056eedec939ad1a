package app.ubt;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.ubt.db.DbLogStorage;
import app.ubt.env.EnvironmentProvider;
import app.ubt.event.InfoEvent;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The legacy UBT pipeline: an event goes into the DBFlow events table, is read back, and a full table is posted and emptied. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacyUbtTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    private static void record(final InfoEvent event) throws InterruptedException {
        // off the main thread the manager records inline
        Thread thread = new Thread(() -> UbtTracker.recordEvent(event, false));
        thread.start();
        thread.join();
    }

    @Test
    public void eventIsStoredReadBackAndUploaded() throws Exception {
        BackendStandIn standIn = BackendStandIn.start(data.getRoot());
        try {
            final Application app = RuntimeEnvironment.getApplication();
            com.blankj.utilcode.util.Utils.init(app);
            // a Wi-Fi network with its type name, as a device reports it
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);
            UbtManager.getInstance().setConfig(new EnvironmentProvider() {
                @Override public boolean isEnabled() { return false; }
                @Override public Context getContext() { return app; }
            });
            UbtManager.getInstance().setUploadUrl(System.getProperty("server.url"));

            Map<String, Object> params = new HashMap<>();
            params.put("page", "home");
            record(new InfoEvent("home_click", "evt_1", params));

            DbLogStorage storage = new DbLogStorage();
            assertEquals(1, storage.count());
            String text = storage.queryLogs("info", 10).next();
            assertTrue(text, text.startsWith("[\"info,"));
            assertTrue(text, text.contains("home_click") && text.contains("evt_1") && text.contains("page"));

            for (int i = 0; i < 20; i++) {
                record(new InfoEvent("home_click", "evt_" + (i + 2)));
            }
            // the 21st stored event starts a flush; the stand-in accepts the posts and the rows are deleted
            assertEquals(0, storage.count());
        } finally {
            standIn.stop();
        }
    }
}
