/*
 * Fakes a connected Wi-Fi network and its DHCP address with Robolectric shadows, then registers
 * NetworkMonitor. It polls until both the client IP and the public IP are set. The public IP comes
 * from the local backend's answer to service.getIpInfo. The backend runs only within this test and
 * is stopped in finally, even when an assertion fails.
 */
package app.ip;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.DhcpInfo;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;

import app.ubt.log.NetworkMonitor;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** NetworkMonitor fills the local IP and, from the server's IP lookup, the public IP. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class IpLookupTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    @Test
    public void localAndPublicIpAreFetched() throws Exception {
        Files.write(new File(data.getRoot(), "service.getIpInfo.json").toPath(),
                "{\"Ip\":\"203.0.113.7\",\"City\":\"上海\"}".getBytes(StandardCharsets.UTF_8));
        BackendStandIn standIn = BackendStandIn.start(data.getRoot());
        try {
            Application app = RuntimeEnvironment.getApplication();
            com.blankj.utilcode.util.Utils.init(app);
            NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                    ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
            // The type name is set by reflection on the mTypeName field, so the info reports WIFI.
            ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
            // ConnectivityManager now returns this Wi-Fi info as the active network.
            shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(wifi);

            DhcpInfo dhcp = new DhcpInfo();
            dhcp.ipAddress = 0x1701a8c0; // 192.168.1.23, low byte first
            // The DHCP address is what the expected client IP is compared against.
            shadowOf(app.getSystemService(WifiManager.class)).setDhcpInfo(dhcp);
            NetworkMonitor.register(app);
            // Up to 300 rounds of 10 ms, about 3 s, leaving early once both values are non-null;
            // the looper is idled so main-thread work runs.
            for (int i = 0; i < 300 && (NetworkMonitor.getOutIp() == null || NetworkMonitor.getClientIp() == null); i++) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertEquals("203.0.113.7", NetworkMonitor.getOutIp());
            assertEquals("192.168.1.23", NetworkMonitor.getClientIp());
        } finally {
            standIn.stop();
        }
    }
}
