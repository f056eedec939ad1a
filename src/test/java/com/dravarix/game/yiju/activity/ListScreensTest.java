/*
 * Opens each list screen under Robolectric with canned backend replies and checks what its
 * RecyclerViews hold: search with its stored history, discovery and ranking tabs, the
 * single-module, played, tag, online-play and download-to-play lists, and the single video page.
 * start() builds an activity and drains the main looper. Replies registered before start feed the
 * first load; those registered after it feed only later loads, such as a tab tap. Lists are
 * measured and laid out by hand where a test needs view holders. On screens with a footer, the two
 * games in GAMES count as three items.
 */
package com.dravarix.game.yiju.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.event.ProgressInfo;
import app.util.PrefsHelper;

import com.dalbelio.hybrid.HybridServiceManager;
import com.dalbelio.hybrid.entity.HyCallEntity;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.response.VideoInfo;
import com.dravarix.game.yiju.videosee.VideoSingleActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.function.Function;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The list screens reached from the home page show what the backend answers (J12-J16, J18-J20, J22, J29). */
public class ListScreensTest extends ScreensTestBase {
    /**
     * Two games with total 2, shared by many tests, so a count of 2, or 3 with a footer, shows the
     * list took exactly these items.
     */
    private static final String GAMES = "{\"list\":[{\"guid\":\"g1\",\"gameName\":\"星际跳跃\",\"iconUrl\":\"\",\"note\":\"跳\",\"playCount\":12},"
            + "{\"guid\":\"g2\",\"gameName\":\"水果消消乐\",\"iconUrl\":\"\",\"note\":\"消\",\"playCount\":34}],\"total\":2}";

    private static <T extends Activity> T start(Class<T> cls, Intent intent) {
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        // Drains the main looper so callbacks posted during setup run before the caller asserts.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static int count(RecyclerView list) {
        // Counts adapter items, which may include a footer and rows not on screen.
        return list.getAdapter().getItemCount();
    }

    @Test
    public void searchShowsHotGamesAndResults() throws Exception {
        answer("gaia.game.platform.upgrade.queryModuleHotGames", "[{\"guid\":\"g1\",\"gameName\":\"星际跳跃\",\"iconUrl\":\"\"}]");
        answer("gaia.game.platform.upgrade.searchGames", GAMES);
        SearchActivity search = start(SearchActivity.class, new Intent());
        assertEquals(1, count(search.binding.searchView.hotList));

        // Typing a single character loads results once the looper runs, before any search action
        // is sent.
        search.binding.searchView.getEditTextView().setText("星");
        ShadowLooper.idleMainLooper();
        assertEquals(2, count(search.binding.searchView.resultList));
        // onSearch is called directly, as the search action would, so that the term is stored in
        // history.
        search.binding.searchView.searchActionListener.onSearch("星");
        assertTrue(PrefsHelper.open(app(), "sp_search_data").getString("search_History", "").contains("星"));
    }

    @Test
    public void searchingAnOlderTermMovesItToTheTopOfTheStoredHistory() throws Exception {
        // Seeds three stored terms. Searching c must move it to the front and keep the rest in
        // order without adding a duplicate, so [a,b,c] becomes [c,a,b].
        PrefsHelper.open(app(), "sp_search_data").putString("search_History", "[\"a\",\"b\",\"c\"]");
        SearchActivity search = start(SearchActivity.class, new Intent());
        search.binding.searchView.searchActionListener.onSearch("c");
        assertEquals("[\"c\",\"a\",\"b\"]", PrefsHelper.open(app(), "sp_search_data").getString("search_History", ""));
    }

    @Test
    public void discoveryShowsCategoriesAndTheirGames() throws Exception {
        answer("gaia.game.platform.upgrade.queryGroupByModuleId", "[{\"groupId\":\"m1\",\"groupName\":\"热门\"},{\"groupId\":\"m2\",\"groupName\":\"新游\"}]");
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        // The title bar text comes from extra_page_name.
        DiscoveryActivity discovery = start(DiscoveryActivity.class,
                new Intent().putExtra("extra_model_id", "7").putExtra("extra_page_name", "分类"));
        assertEquals("分类", discovery.binding.titleBar.title.getText().toString());
        assertEquals(2, count(discovery.binding.rvCategory));
        assertEquals(2, count(discovery.binding.rvGame));
    }

    @Test
    public void discoveryTabWithNoGamesShowsNone() throws Exception {
        answer("gaia.game.platform.upgrade.queryGroupByModuleId", "[{\"groupId\":\"m1\",\"groupName\":\"热门\"},{\"groupId\":\"m2\",\"groupName\":\"新游\"}]");
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        DiscoveryActivity discovery = start(DiscoveryActivity.class, new Intent().putExtra("extra_model_id", "7"));
        // Registered after start, so the first load still showed GAMES and only the load from
        // tapping the second tab gets the empty list.
        answer("gaia.game.platform.upgrade.queryGameByModuleId", "{\"list\":[],\"total\":0}");
        RecyclerView tabs = discovery.binding.rvCategory;
        tabs.measure(0, 0);
        // A narrow, tall box gives the vertical tab column room to create holders for its first
        // tabs.
        tabs.layout(0, 0, 92, 640);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Waits until the empty reply has replaced the earlier two games.
        waitFor(() -> count(discovery.binding.rvGame) == 0);
        assertEquals(0, count(discovery.binding.rvGame));
    }

    @Test
    public void rankingShowsTabsAndRankedGames() throws Exception {
        answer("gaia.game.platform.upgrade.queryGroupByModuleId", "[{\"groupId\":\"m1\",\"groupName\":\"热门榜\"}]");
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        RankingMoreActivity ranking = start(RankingMoreActivity.class, new Intent().putExtra("extra_page_name", "排行"));
        assertEquals(1, count(ranking.binding.secondList));
        assertEquals(2, count(ranking.binding.firstList));
    }

    @Test
    public void rankingTabWithNoGamesShowsNone() throws Exception {
        answer("gaia.game.platform.upgrade.queryGroupByModuleId", "[{\"groupId\":\"m1\",\"groupName\":\"热门榜\"},{\"groupId\":\"m2\",\"groupName\":\"新游榜\"}]");
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        RankingMoreActivity ranking = start(RankingMoreActivity.class, new Intent().putExtra("extra_page_name", "排行"));
        // Registered after start, so only the second tab's load receives the empty list.
        answer("gaia.game.platform.upgrade.queryGameByModuleId", "{\"list\":[],\"total\":0}");
        RecyclerView tabs = ranking.binding.secondList;
        tabs.measure(0, 0);
        // The ranking tabs are laid out as a 360-wide, 48-high strip.
        tabs.layout(0, 0, 360, 48);
        tabs.findViewHolderForAdapterPosition(1).itemView.performClick();
        waitFor(() -> count(ranking.binding.firstList) == 0);
        assertEquals(0, count(ranking.binding.firstList));
    }

    /** Twenty category tabs; scrolled to their end, the first tabs' holders show the last ones. */
    private void assertScrolledTabsShowTheirOwnNames(Function<Intent, RecyclerView> open, int width, int height)
            throws Exception {
        // Twenty groups m0 to m19, each named with the same prefix plus its index, so every tab's
        // label ends in its adapter position.
        StringBuilder groups = new StringBuilder("[");
        for (int i = 0; i < 20; i++) {
            groups.append(i == 0 ? "" : ",").append("{\"groupId\":\"m").append(i).append("\",\"groupName\":\"榜").append(i).append("\"}");
        }
        answer("gaia.game.platform.upgrade.queryGroupByModuleId", groups.append("]").toString());
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        RecyclerView tabs = open.apply(new Intent().putExtra("extra_model_id", "7"));
        tabs.measure(0, 0);
        tabs.layout(0, 0, width, height);
        // Scrolling twenty box sizes in both directions reaches the end of either a horizontal or
        // a vertical list, so the holders made for the first tabs are reused for the last ones.
        tabs.scrollBy(width * 20, height * 20);
        ShadowLooper.idleMainLooper();
        // A reused holder still showing the label of its first tab fails here, because its label
        // must match the position it now holds.
        for (int i = 0; i < tabs.getChildCount(); i++) {
            View tab = tabs.getChildAt(i);
            assertEquals("榜" + tabs.getChildAdapterPosition(tab),
                    ((TextView) tab.findViewById(app.R.id.count_text)).getText().toString());
        }
    }

    @Test
    public void rankingTabsScrolledIntoViewShowTheirOwnNames() throws Exception {
        // Ranking tabs run as a horizontal 360x48 strip.
        assertScrolledTabsShowTheirOwnNames(intent -> start(RankingMoreActivity.class, intent).binding.secondList, 360, 48);
    }

    @Test
    public void discoveryTabsScrolledIntoViewShowTheirOwnNames() throws Exception {
        // Discovery tabs run as a vertical 92x640 column.
        assertScrolledTabsShowTheirOwnNames(intent -> start(DiscoveryActivity.class, intent).binding.rvCategory, 92, 640);
    }

    @Test
    public void singleModuleListLoadsOnAutoRefresh() throws Exception {
        answer("gaia.game.platform.upgrade.queryGameByModuleId", GAMES);
        SingleGameListActivity single = start(SingleGameListActivity.class, new Intent().putExtra("extra_model_id", "9"));
        // The items come from the screen's auto-refresh, which may land after start returns, so
        // the test waits for the two games and the footer.
        waitFor(() -> count(single.binding.recyclerView) == 3);
        assertEquals(3, count(single.binding.recyclerView)); // two games and the footer
    }

    @Test
    public void playedListOffersTheDownloadManager() throws Exception {
        answer("gaia.game.platform.upgrade.queryPlayedGamePage", GAMES);
        // A token is stored before start so the screen loads with a logged-in user in the prefs.
        PrefsHelper.open(app(), "sp_user_data").putString("token", "t1");
        PlayedGameListActivity played = start(PlayedGameListActivity.class, new Intent());
        waitFor(() -> count(played.binding.recyclerView) == 3);
        assertEquals(3, count(played.binding.recyclerView));
        // The title bar's action button must open DownloadGameListActivity.
        played.binding.titleBar.action.performClick();
        assertEquals(DownloadGameListActivity.class.getName(),
                shadowOf(played).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void jsBridgeOpensTheTagListOnItsTag() throws Exception {
        answer("gaia.game.queryAllTag", "[{\"id\":\"7\",\"tagName\":\"休闲\"},{\"id\":\"8\",\"tagName\":\"益智\"}]");
        answer("gaia.game.queryGameByTagId", GAMES);
        // A plain Activity hosts the bridge call, so the test checks only the intent it starts.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        HyCallEntity call = new HyCallEntity();
        call.setClassMap("jhy/activity");
        call.setMethod("navigateToTag");
        call.setParams("{\"tag\":\"8\"}");
        // The anonymous subclass is built with null for its other two arguments and handles the
        // jhy/activity navigateToTag call for tag 8 directly.
        new HybridServiceManager(page, null, null) { }.handle(call, "");
        ShadowLooper.idleMainLooper();

        // The started intent carries tagId 8 and is reused to open the tag list. There the title,
        // the selected id and the game count must all follow that tag.
        Intent toTags = shadowOf(page).getNextStartedActivity();
        assertEquals("8", toTags.getStringExtra("tagId"));
        GameTagListActivity tags = start(GameTagListActivity.class, toTags);
        assertEquals("益智", tags.binding.titleBar.title.getText().toString());
        assertEquals("8", tags.selectedTagId);
        assertEquals(2, count(tags.binding.recyclerGames));
    }

    @Test
    public void tagListWithAnUnknownTagSelectsTheFirstAndSwitchesOnTap() throws Exception {
        answer("gaia.game.queryAllTag", "[{\"id\":\"7\",\"tagName\":\"休闲\"},{\"id\":\"8\",\"tagName\":\"益智\"}]");
        answer("gaia.game.queryGameByTagId", GAMES);
        // t1 matches neither tag id, so the first tag, 7, is selected.
        GameTagListActivity tags = start(GameTagListActivity.class, new Intent().putExtra("tagId", "t1"));
        assertEquals("7", tags.selectedTagId);
        RecyclerView tagList = tags.binding.recyclerMessages;
        tagList.measure(0, 0);
        tagList.layout(0, 0, 92, 640);
        assertTrue(tags.tagList.get(0).isSelected());

        // The click goes to the item's game_tag_bg_key view, not to the row itself.
        tagList.findViewHolderForAdapterPosition(1).itemView.findViewById(app.R.id.game_tag_bg_key).performClick();
        assertEquals("8", tags.selectedTagId);
        // The switch leaves only the tapped tag selected.
        assertTrue(tags.tagList.get(1).isSelected() && !tags.tagList.get(0).isSelected());
    }

    @Test
    public void onlinePlayListShowsTheGamesOfItsTag() throws Exception {
        answer("gaia.game.queryAllTag", "[{\"id\":\"7\",\"tagName\":\"休闲\"}]");
        answer("gaia.game.queryGamesByFamily", GAMES);
        GameOnlinePlayListActivity online = start(GameOnlinePlayListActivity.class, new Intent());
        assertEquals(1, count(online.binding.secondList));
        assertEquals(2, count(online.binding.firstList));
        // Pull-to-refresh acts on the child it wraps, so the refresh layout must be the direct
        // parent of the games list.
        assertEquals(online.binding.refreshLayout, online.binding.firstList.getParent()); // the games refresh
    }

    @Test
    public void downloadToPlayListOpensTheGameDetail() throws Exception {
        answer("gaia.find.game.category", "[{\"id\":\"c1\",\"tagName\":\"角色扮演\"}]");
        answer("gaia.find.game.list", "{\"list\":[{\"guid\":\"d1\",\"gameName\":\"仙剑传奇\",\"note\":\"国风\",\"iconUrl\":\"\"}],\"total\":1}");
        GameOnlineDownloadListActivity list = start(GameOnlineDownloadListActivity.class, new Intent());
        assertEquals(1, count(list.binding.firstList));
        RecyclerView games = list.binding.firstList;
        games.measure(0, 0);
        games.layout(0, 0, 360, 640);
        // The tap must start BigGameDetailActivity with the guid in extra_data, the same extra the
        // game detail download test opens it with.
        games.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent toDetail = shadowOf(list).getNextStartedActivity();
        assertEquals(BigGameDetailActivity.class.getName(), toDetail.getComponent().getClassName());
        assertEquals("d1", toDetail.getStringExtra("extra_data"));
    }

    @Test
    public void singleVideoPageShowsTheGame() {
        GameInfo game = new GameInfo();
        game.guid = "g5";
        game.gameName = "弓箭传说";
        game.note = "闯关射击";
        game.gameLink = "http://127.0.0.1:9/files/archer.apk";
        game.videoInfo = new VideoInfo();
        ActivityController<VideoSingleActivity> page = Robolectric.buildActivity(VideoSingleActivity.class,
                new Intent().putExtra("extra_data", game)).setup();
        VideoSingleActivity video = page.get();
        // timeText shows the game name, titleText the note and countText the download label.
        assertEquals("弓箭传说", video.binding.timeText.getText().toString());
        assertEquals("闯关射击", video.binding.titleText.getText().toString());
        assertEquals("立即下载", video.binding.countText.getText().toString());

        video.binding.titleBar.backButton.performClick();
        assertTrue(video.isFinishing());
        // Running the rest of the lifecycle checks that the page pauses, stops and is destroyed
        // without error after finishing.
        page.pause().stop().destroy();
    }

    @Test
    public void singleVideoPageWithoutAGameIgnoresDownloadProgress() {
        VideoSingleActivity video = Robolectric.buildActivity(VideoSingleActivity.class, new Intent()).setup().get();
        // Without an extra_data game the page finishes during setup, and handleProgress must then
        // return without error.
        assertTrue(video.isFinishing());
        video.handleProgress(new ProgressInfo(50, 0, "http://127.0.0.1:9/files/archer.apk"));
    }
}
