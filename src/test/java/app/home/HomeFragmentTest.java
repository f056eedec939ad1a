/*
 * Shows HomeFragment in a bare activity under ConsentedApp, with one local backend for the whole
 * class answering three home actions from JSON files. Before each test, showHome idles the main
 * looper for up to 10 s until the adapter holds five items. The tests then check the order of
 * modules, the routing of taps through started-activity intents, and the task centre dialog. The
 * w360dp-h640dp qualifier fixes the screen size used for layout.
 */
package app.home;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.util.PrefsHelper;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.activity.SearchActivity;
import com.dravarix.game.yiju.activity.SingleGameListActivity;
import com.dravarix.game.yiju.net.response.HomePageModel;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import standin.BackendStandIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The Home tab in a host activity, with the backend stand-in answering the home actions from test
 * data: the modules of the data are listed in order, rendered, and their taps route through
 * HomeNavigator.
 */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
@Config(application = HomeFragmentTest.ConsentedApp.class, qualifiers = "w360dp-h640dp")
public class HomeFragmentTest {

    /** An App whose user agreed before, so it starts its network clients on server.url. */
    public static class ConsentedApp extends App {
        @Override
        public void onCreate() {
            // Written before super.onCreate, so App finds the agreement flag during its own
            // start-up.
            PrefsHelper.open(this, "sp_game_data").putString("agemnet", "1");
            super.onCreate();
        }
    }

    /**
     * Static: created once in startBackend, shared by every test, and stopped in stopBackend.
     */
    private static BackendStandIn backend;

    private FragmentActivity activity;
    private HomeFragment home;

    @BeforeClass
    public static void startBackend() throws Exception {
        // A temp directory instead of a TemporaryFolder rule, since rules are per test and this
        // backend lives for the whole class.
        File data = Files.createTempDirectory("home-data").toFile();
        // One game object reused by the banner and by both supported modules.
        String game = "{\"guid\":\"g1\",\"gameName\":\"星际跳跃\",\"iconUrl\":\"\",\"note\":\"跳跃\",\"gameScore\":4.5}";
        write(data, "gaia.game.platform.exhibition.queryContent", "[{\"id\":\"b1\",\"name\":\"新游推荐\",\"linkType\":1,\"imageUrl\":\"\",\"gameInfo\":" + game + "}]");
        write(data, "gaia.recommend.queryAllRecommends", "[{\"showTitle\":\"在线玩\",\"imageUrl\":\"\",\"content\":{\"contentType\":5}}]");
        // Three modules: R2C3 and ONE_LINE are expected in the list and UNKNOWN is expected to be
        // dropped. With the banner, the recommend grid and the footer, that makes five items.
        write(data, "gaia.game.platform.upgrade.queryGameModuleByPageId", "{\"pageId\":\"Android_App_Home\",\"moduleList\":["
                + "{\"moduleId\":\"m9\",\"styleId\":\"R2C3\",\"moduleTitle\":\"精品推荐\",\"gameList\":[" + game + "]},"
                + "{\"moduleId\":\"m1\",\"styleId\":\"ONE_LINE\",\"moduleTitle\":\"新游速递\",\"moreStyleId\":\"none\",\"gameList\":[" + game + "]},"
                + "{\"moduleId\":\"m0\",\"styleId\":\"UNKNOWN\",\"moduleTitle\":\"不支持\"}]}");
        backend = BackendStandIn.start(data);
    }

    /**
     * Names each file after its action, the same layout the other tests give the backend.
     */
    private static void write(File dir, String action, String json) throws Exception {
        Files.write(new File(dir, action + ".json").toPath(), json.getBytes(StandardCharsets.UTF_8));
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @Before
    public void showHome() throws Exception {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        home = new HomeFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        // the refresh layout starts the load; the answers come back on the main thread
        long end = System.currentTimeMillis() + 10000;
        // Five is the expected item count; if it never comes, the loop gives up after 10 s and the
        // tests fail on their assertions.
        while (home.adapter.getItemCount() < 5 && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One more idle after five items appear, so work posted with the last update also runs.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void showsTheModulesOfTheData() {
        List<String> styles = new ArrayList<>();
        for (int i = 0; i < home.adapter.getItemCount(); i++) {
            Object item = home.adapter.getItem(i);
            // Items that aren't HomePageModel, such as the footer, are compared by their string
            // form.
            styles.add(item instanceof HomePageModel ? ((HomePageModel) item).styleId : String.valueOf(item));
        }
        // banner and recommend grid first, then the supported server modules, then the footer
        assertEquals("[BANNER_TOP6, RECOMMEND, R2C3, ONE_LINE, footer]", styles.toString());
        // the rows are on screen: the nine grid shows its game and its module title
        assertNotNull(findText(home.binding.recyclerView, "精品推荐"));
        assertNotNull(findText(home.binding.recyclerView, "星际跳跃"));
    }

    @Test
    public void searchBarAndModuleMoreRouteThroughHomeNavigator() {
        // The activity isn't really started; getNextStartedActivity returns the intent the shadow
        // recorded.
        home.binding.homeSearch.label.performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());

        View title = findText(home.binding.recyclerView, "精品推荐");
        ((View) title.getParent()).findViewById(com.dravarix.game.yiju.R.id.style_more).performClick();
        Intent module = shadowOf(activity).getNextStartedActivity();
        assertEquals(SingleGameListActivity.class.getName(), module.getComponent().getClassName());
        // m9 and the page name come from the R2C3 module in the data.
        assertEquals("m9", module.getStringExtra("extra_model_id"));
        assertEquals("精品推荐", module.getStringExtra("extra_page_name"));
    }

    @Test
    public void taskCenterOpensWithATokenButNoStoredUserInfo() {
        // Only a token is stored, with no user info, and the dialog must still open.
        PrefsHelper.open(activity, "sp_user_data").putString("token", "tok-1");
        home.onTaskCenterClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    private static View findText(View view, String text) {
        // contentEquals compares against the CharSequence from getText without converting it to a
        // String.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        // Depth-first search of the view tree that returns the first match in child order, or
        // null.
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
