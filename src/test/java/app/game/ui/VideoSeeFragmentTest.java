/*
 * Checks VideoSeeFragment against a local backend that answers gaia.game.queryRandomApk with two
 * games. setUp wires the network stack in order. NetFacade is initialised first, then a Retrofit
 * built from it with server.url as base URL goes into AppGameNetClient, and that same Retrofit is
 * handed to RequestInterceptor.RetrofitHolder. Each test adds the fragment to a bare activity and
 * idles the main looper while answers arrive. One test stops the backend to make a pull-to-refresh
 * fail.
 */
package app.game.ui;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import app.net.sign.NetConfig;
import app.net.sign.NetFacade;
import app.net.sign.RequestProvider;

import com.dravarix.game.yiju.net.AppGameNetClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The video tab pages through the backend's video list (queryRandomApk) and shows each game under its video. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class VideoSeeFragmentTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // total is 2, equal to the list size, and the test later expects fragment.total to hold
        // that value.
        Files.write(new File(data.getRoot(), "gaia.game.queryRandomApk.json").toPath(),
                ("{\"total\":2,\"list\":["
                        + "{\"guid\":\"g1\",\"gameName\":\"星际矿工\",\"note\":\"挖矿升级\",\"gameLink\":\"\",\"packageVolume\":100,\"videoInfo\":{\"videoUrl\":\"\",\"fistJpgUrl\":\"\"}},"
                        + "{\"guid\":\"g2\",\"gameName\":\"萌宠消消乐\",\"note\":\"轻松三消\",\"gameLink\":\"\",\"packageVolume\":100,\"videoInfo\":{\"videoUrl\":\"\",\"fistJpgUrl\":\"\"}}]}")
                        .getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), new NetConfig());
        // getBaseUrl reads server.url on every call rather than once here; retryRequest does
        // nothing.
        AppGameNetClient.INSTANCE.init(NetFacade.createRetrofit(new RequestProvider() {
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));
        // Receives the Retrofit just stored in AppGameNetClient, so both holders share one client.
        com.dravarix.game.yiju.utils.RequestInterceptor.RetrofitHolder.INSTANCE.init(AppGameNetClient.INSTANCE.getRetrofit());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void listsTheBackendVideos() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        VideoSeeFragment fragment = new VideoSeeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();

        long deadline = System.currentTimeMillis() + 5000;
        // Polls for up to 5 s and idles the main looper every 20 ms, so posted results can reach
        // the adapter.
        while (fragment.adapter.getItemCount() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(2, fragment.adapter.getItemCount());
        assertEquals(2, fragment.total);
        GameListAdapter.GameViewHolder first =
                (GameListAdapter.GameViewHolder) fragment.binding.itemList.findViewHolderForAdapterPosition(0);
        // The holder is expected to show the game name in viewCountText and the note in titleText.
        assertEquals("星际矿工", first.binding.viewCountText.getText().toString());
        assertEquals("挖矿升级", first.binding.titleText.getText().toString());
        // likeText is expected to carry the download label 立即下载.
        assertEquals("立即下载", first.binding.likeText.getText().toString());
    }

    @Test
    public void failedPullToRefreshCanBePulledAgain() throws Exception {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        VideoSeeFragment fragment = new VideoSeeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Stopping the backend after the fragment is shown makes the next refresh fail.
        standIn.stop(); // no network

        // true means a refresh was started.
        assertTrue(fragment.binding.refreshLayout.autoRefresh());
        // 100 rounds of 20 ms, about 2 s, for the failed request to come back and be handled on
        // the main thread.
        for (int i = 0; i < 100; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // A second true shows that the failure ended the first refresh; false would mean the
        // layout is stuck refreshing.
        assertTrue("still refreshing", fragment.binding.refreshLayout.autoRefresh());
    }
}
