/*
 * Checks which block MinePageFragment shows, depending on whether a token is stored in the
 * sp_user_data preferences. A local backend answers queryUserInfo. setUp wires NetFacade,
 * AppGameNetClient and RequestInterceptor.RetrofitHolder to one Retrofit on server.url, in that
 * order. show adds the fragment to a bare activity and idles the main looper once. The
 * stored-session test then polls until the nickname arrives.
 */
package app.gamecenter.mine;

import android.os.Looper;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.net.sign.NetConfig;
import app.net.sign.NetFacade;
import app.net.sign.RequestProvider;
import app.util.PrefsHelper;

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
import static org.robolectric.Shadows.shadowOf;

/** The mine tab: with a stored session token it shows the user block from queryUserInfo; without one, the login row. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class MinePageFragmentTest {

    @Rule public TemporaryFolder data = new TemporaryFolder();

    private BackendStandIn standIn;

    @Before
    public void setUp() throws Exception {
        // The answer carries helloUserGuid, which the test later expects copied into preferences,
        // and goldCoin 1280, expected as plain text.
        Files.write(new File(data.getRoot(), "gaia.game.platform.user.queryUserInfo.json").toPath(),
                "{\"guid\":\"u1\",\"helloUserGuid\":\"h1\",\"nickName\":\"玩家小易\",\"goldCoin\":1280}"
                        .getBytes(StandardCharsets.UTF_8));
        standIn = BackendStandIn.start(data.getRoot());
        NetFacade.INSTANCE.init(RuntimeEnvironment.getApplication(), new NetConfig());
        AppGameNetClient.INSTANCE.init(NetFacade.createRetrofit(new RequestProvider() {
            @Override public String getBaseUrl() { return System.getProperty("server.url"); }
            @Override public void retryRequest() { }
        }));
        com.dravarix.game.yiju.utils.RequestInterceptor.RetrofitHolder.INSTANCE.init(AppGameNetClient.INSTANCE.getRetrofit());
    }

    @After
    public void tearDown() {
        standIn.stop();
    }

    @Test
    public void storedSessionShowsTheUserBlock() throws Exception {
        // Stored before show, so the fragment finds the token as it starts.
        PrefsHelper.open(RuntimeEnvironment.getApplication(), "sp_user_data").putString("token", "tok-1");
        MinePageFragment fragment = show();

        long deadline = System.currentTimeMillis() + 5000;
        // An empty nickname means the answer hasn't been applied yet; waits up to 5 s and idles
        // the looper every 20 ms.
        while (fragment.binding.nickNameText.getText().length() == 0 && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, fragment.binding.userInfoLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.loginLayout.getVisibility());
        assertEquals("玩家小易", fragment.binding.nickNameText.getText().toString());
        assertEquals("1280", fragment.binding.goldCoinText.getText().toString());
        // Reading the preference back checks that helloUserGuid from the answer was saved, not
        // only displayed.
        assertEquals("h1", PrefsHelper.open(RuntimeEnvironment.getApplication(), "sp_user_data").getStringOrNull("helloUserGuid"));
    }

    @Test
    public void noSessionShowsTheLoginRow() {
        // No token is written and nothing is awaited: the login row must be visible right after
        // show returns.
        MinePageFragment fragment = show();
        assertEquals(View.VISIBLE, fragment.binding.loginLayout.getVisibility());
        assertEquals(View.GONE, fragment.binding.userInfoLayout.getVisibility());
    }

    private static MinePageFragment show() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().visible().get();
        MinePageFragment fragment = new MinePageFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs tasks posted during the commit, so visibility set by posted work is in place before
        // the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
        return fragment;
    }
}
