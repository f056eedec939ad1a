/*
 * Shows mini games under two tabs that share one adapter. The developer tab is filled from the
 * app's game-list API for one fixed developer guid. The other tab is filled from the CmGameSdk
 * catalogue. On start, two requests run at the same time: one stores every online game's recommend
 * value in recommendCounts, and the other fills mengGames. The catalogue tab is built on its first
 * click, with recommend values read from that map. Each tab click swaps which cached list the
 * adapter renders and refreshes it fully. Views and click routing come from
 * LeisureMengMoreActivity_ViewBinding.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.SmallGameRequest;
import com.dravarix.game.yiju.page.homepage.adapter.HomeLeisureActivityAdapter;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.callback.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LeisureMengMoreActivity extends BaseActivity {

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.tabMeng)
    TextView tabMeng;
    @BindView(R.id.tabLeisure)
    TextView tabLeisure;
    /**
     * Shared by both tabs; the list last handed to setGames decides what the screen shows.
     */
    private HomeLeisureActivityAdapter adapter;
    // 预设两个列表，用以在切换时不需要重新建立请求网络
    private List<UGame> leisureGames = new ArrayList<>();
    /**
     * mengGames is cleared and refilled by each loadMengGames call. leisureGames is only appended
     * to, once, by loadCmGames under the empty check in onViewClicked.
     */
    private List<UGame> mengGames = new ArrayList<>();
    // 推荐的游戏
    private Map<String, Integer> recommendCounts = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_leisure_meng_more;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        // The adapter starts on mengGames, so the developer list is shown before any tab click and
        // fills in when loadMengGames's response arrives.
        adapter = new HomeLeisureActivityAdapter(mengGames, this);
        recyclerviewHomepage.setLayoutManager(lm);
        recyclerviewHomepage.setAdapter(adapter);
        recyclerviewHomepage.setNestedScrollingEnabled(false);
    }

    /**
     * The two requests complete independently on the main thread in no fixed order; the catalogue
     * tab only reads recommendCounts later, on its first click.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        // 获取游戏中心已上线的游戏
        loadRecommendCounts();
        // 加载默认开发者的游戏
        loadMengGames();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The leaving event is tracked on every destroy, while the matching page-view event for
        // this page name is tracked only inside loadCmGames.
        PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_yiju_moreLeisure");
        UBTGlobal.getInstance().track(event);
    }


    @OnClick({R.id.tabMeng, R.id.tabLeisure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tabMeng:
                // Reset must come before highlight, since resetting greys both tabs; in the other
                // order both would end up grey.
                resetTabColors();
                highlightTab(0); // Highlight the Meng tab
                adapter.setGames(mengGames);
                adapter.notifyDataSetChanged();
                break;
            case R.id.tabLeisure:
                // loadCmGames is synchronous, so leisureGames is already filled when setGames runs
                // below. If the catalogue is null or empty the list stays empty and the next click
                // tries again.
                if (leisureGames.size() == 0) {
                    // 加载豹趣的游戏
                    loadCmGames();
                }
                resetTabColors();
                highlightTab(1); // Highlight the Leisure tab
                adapter.setGames(leisureGames);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    private void resetTabColors() {
        // Both tabs get opaque grey in #AARRGGBB form, so exactly one is darkened afterwards by
        // highlightTab.
        tabMeng.setTextColor(Color.parseColor("#ff999999"));
        tabLeisure.setTextColor(Color.parseColor("#ff999999"));
    }

    /**
     * Position 0 is the developer tab and 1 the catalogue tab; any other value leaves both grey.
     */
    private void highlightTab(int position) {
        switch (position) {
            case 0:
                tabMeng.setTextColor(Color.parseColor("#ff333333"));
                break;
            case 1:
                tabLeisure.setTextColor(Color.parseColor("#ff333333"));
                break;
        }
    }

    /**
     * 获取游戏中心已上线的游戏
     */
    private void loadRecommendCounts() {
        // 构建请求对象
        SmallGameRequest request = new SmallGameRequest();

        // 发送请求并观察结果
        ApiClient.INSTANCE.create(ApiService.class)
                .getSmallGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<GameDataListBean>>() {
                    @Override
                    public void onApiSuccess(List<GameDataListBean> t) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(t));
                        // A null or empty response leaves the map as it was, so later lookups fall
                        // back to 0.
                        if (t != null && t.size() > 0) {
                            for (GameDataListBean mg : t) {
                                // Keyed by guid, so a repeated guid keeps the last recommend
                                // value. loadCmGames looks values up by catalogue game id, so only
                                // guids equal to a game id take effect.
                                recommendCounts.put(mg.getGuid(), mg.getRecommend());
                            }
                        }
                    }



                    @Override
                    public void onApiFailed(int code, String message) {
                        // When h.a returns true for the message, a fixed network-error text
                        // replaces it before the toast; the map is left untouched.
                        if (com.blankj.utilcode.util.h.a(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), message);
                    }
                });
    }

    /**
     * 加载指定开发者的游戏
     */
    private void loadMengGames() {
        // Clearing before the request keeps repeated calls from appending duplicates. After an
        // empty or failed response the list stays empty.
        mengGames.clear();
        // 构建请求对象
        SmallGameRequest request = new SmallGameRequest();
        // Only this request sets a developer guid; the one in loadRecommendCounts asks for all
        // games.
        request.setDeveloperGuid("menggongchang");

        // 发送请求并观察结果
        ApiClient.INSTANCE.create(ApiService.class)
                .getSmallGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<GameDataListBean>>() {
                    @Override
                    public void onApiSuccess(List<GameDataListBean> t) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(t));
                        if (t != null && t.size() > 0) {
                            // 创建包含小游戏数据的列表
                            for (GameDataListBean mg : t) {
                                // 统计 - 进入小游戏事件
                                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                                // This first event carries only the game name; the second pass
                                // below adds game_type.
                                event.putBusinessInfo("game", mg.getGameName());
                                // The first listener is keyed by the game's guid, which is also
                                // passed to UGame as its sixth argument.
                                View.OnClickListener listener = ClickListenerFactory.createSmallGameListener(mg.getGuid(), event);
                                // 创建Activity可能需要的list<UGame>
                                UGame game = new UGame(mg.getIconUrl(), mg.getDeveloperName(), mg.getGameName(), mg.getWeight(),
                                        mg.getNote(), mg.getGuid(), "", String.valueOf(mg.getPlayCount()),
                                        mg.getRecommend(), listener);
                                mengGames.add(game);
                            }
                            // The adapter is given mengGames here whichever tab is highlighted
                            // when the response arrives.
                            adapter.setGames(mengGames);
                            adapter.notifyDataSetChanged();
                            // 重新设置带游戏类型的点击监听
                            for (UGame g : mengGames) {
                                // 单独的listener，防止内容混乱
                                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                                event.putBusinessInfo("game", g.getGameName());
                                event.putBusinessInfo("game_type", g.getDeveloperName());
                                // After the refresh, each item's listener is replaced by one built
                                // from getGameUrl. A fresh event per game keeps listeners from
                                // sharing business info.
                                g.setListener(ClickListenerFactory.createSmallGameListener(g.getGameUrl(), event));
                            }
                        }
                    }



                    @Override
                    public void onApiFailed(int code, String message) {
                        // Same fallback as in loadRecommendCounts; mengGames stays empty after a
                        // failure.
                        if (com.blankj.utilcode.util.h.a(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), message);
                    }
                });
    }

    /**
     * 加载豹趣的游戏
     */
    private void loadCmGames() {
        // 获取豹趣的游戏
        List<GameInfo> gameInfos = CmGameSdk.getGameInfoList();
        // A null or empty catalogue adds nothing and tracks no page view.
        if (gameInfos != null && gameInfos.size() > 0) {
            // 创建包含小游戏数据的列表
            for (GameInfo gameInfo : gameInfos) {
                // 统计 - 进入小游戏事件
                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                event.putBusinessInfo("game", gameInfo.getName());
                event.putBusinessInfo("game_type", "豹趣");
                // game_type is a fixed text here because every catalogue game shares one source.
                View.OnClickListener listener = ClickListenerFactory.createCmGameListener(gameInfo.getGameId(), event);
                // 创建Activity可能需要的list<UGame>
                int playCount = CmGameSdk.getGamePlayNumbers(gameInfo.getGameId());
                // The recommend value is read once, at build time. For example, a game id mapped
                // to 3 gives 3, and an id missing from the map (or not yet loaded) gives 0. A
                // later recommend response does not update items already built.
                UGame game = new UGame(gameInfo.getIconUrl(), "豹趣", gameInfo.getName(), gameInfo.getType(),
                        gameInfo.getSlogan(), gameInfo.getGameId(), "", String.valueOf(playCount),
                        recommendCounts.get(gameInfo.getGameId()) == null ? 0 : recommendCounts.get(gameInfo.getGameId()), listener);
                // Appended without clearing; the empty check in onViewClicked keeps this from
                // running on a filled list.
                leisureGames.add(game);
            }
            // 统计 - 列表展示曝光
            PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_moreLeisure");
            // Tracked once per successful build, which the empty check limits to the first
            // non-empty load.
            UBTGlobal.getInstance().track(pageViewEvent);
            // Second pass: listeners are rebuilt from getGameUrl with a fresh event per game,
            // replacing the ones made from getGameId above.
            for (UGame g : leisureGames) {
                // 单独的listener，防止内容混乱
                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                event.putBusinessInfo("game", g.getGameName());
                event.putBusinessInfo("game_type", "豹趣");
                g.setListener(ClickListenerFactory.createCmGameListener(g.getGameUrl(), event));
            }
        }
    }


}
