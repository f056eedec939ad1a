/*
 * Shows one list of CmGameSdk catalogue games, each tagged with a recommend value from the app's
 * game-list API. On start, it takes the list and map from the saved-state bundle under "list" and
 * "small_map" when present. Otherwise it requests recommend values and builds the list from the
 * SDK at once. When recommend values arrive, the list is cleared and rebuilt so each game picks up
 * its value, and the adapter is refreshed.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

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
import com.dravarix.game.yiju.widget.TitleView;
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

public class LeisureMoreActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    private HomeLeisureActivityAdapter adapter;
    /**
     * Filled only by loadCmGames, which appends, so a rebuild must clear it first.
     */
    private List<UGame> games = new ArrayList<>();
    // 推荐的游戏
    private Map<String, Integer> recommendCounts = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_leisuremore;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        adapter = new HomeLeisureActivityAdapter(games, this);
        recyclerviewHomepage.setLayoutManager(lm);
        recyclerviewHomepage.setAdapter(adapter);
        recyclerviewHomepage.setNestedScrollingEnabled(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView.setTitleCotent("在线小游戏");
        if (savedInstanceState != null) {
            // A missing key or a null bundle value keeps the empty list created with the field.
            ArrayList<UGame> restoredGames = savedInstanceState.getParcelableArrayList("list");
            if (restoredGames != null) {
                games = restoredGames;
            }
            // Unchecked cast: a value stored under "small_map" that is not a HashMap throws
            // ClassCastException here.
            HashMap<String, Integer> restoredCounts = (HashMap<String, Integer>) savedInstanceState.getSerializable("small_map");
            if (restoredCounts != null) {
                recommendCounts = restoredCounts;
            }
        }
        // 获取游戏中心已上线的游戏
        if (recommendCounts == null || recommendCounts.size() == 0) {
            loadRecommendCounts();
        }
        // 豹趣的游戏
        if (games == null || games.size() == 0) {
            loadCmGames();
        }
        // Tracked on every initView, whether the list was restored or freshly built.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_moreLeisure");
        UBTGlobal.getInstance().track(pageViewEvent);
        // Each game gets a listener whose event holds its name and the fixed game_type, built from
        // getGameUrl.
        for (UGame g : games) {
            // 单独的listener，防止内容混乱
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
            event.putBusinessInfo("game", g.getGameName());
            event.putBusinessInfo("game_type", "豹趣");
            g.setListener(ClickListenerFactory.createCmGameListener(g.getGameUrl(), event));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_yiju_moreLeisure");
        UBTGlobal.getInstance().track(event);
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
                        // A null or empty response leaves both the map and the list unchanged, so
                        // the games keep recommend 0.
                        if (t != null && t.size() > 0) {
                            for (GameDataListBean mg : t) {
                                // Keyed by game id, so duplicates keep the last value. Games
                                // already built by loadCmGames are rebuilt below when this arrives.
                                recommendCounts.put(mg.getGuid(), mg.getRecommend());
                            }
                            // Clearing first stops the rebuild from doubling the list. The rebuilt
                            // items carry the listeners made inside loadCmGames from game ids, not
                            // those from the initView loop.
                            games.clear();
                            loadCmGames();
                            adapter.notifyDataSetChanged();
                        }
                    }



                    @Override
                    public void onApiFailed(int code, String message) {
                        // When h.a returns true for the message, a fixed network-error text is
                        // shown instead; the list stays as built.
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
        // A null or empty catalogue appends nothing, leaving the list as the caller left it.
        if (gameInfos != null && gameInfos.size() > 0) {
            // 创建包含小游戏数据的列表
            for (GameInfo gameInfo : gameInfos) {
                // 统计 - 进入小游戏事件
                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                event.putBusinessInfo("game", gameInfo.getName());
                event.putBusinessInfo("game_type", "豹趣");
                View.OnClickListener listener = ClickListenerFactory.createCmGameListener(gameInfo.getGameId(), event);
                // 创建Activity可能需要的list<UGame>
                int playCount = CmGameSdk.getGamePlayNumbers(gameInfo.getGameId());
                // The recommend value is looked up by game id. An id mapped to 7 gives 7, and an
                // id absent from the map gives 0.
                UGame game = new UGame(gameInfo.getIconUrl(), "豹趣", gameInfo.getName(), gameInfo.getType(),
                        gameInfo.getSlogan(), gameInfo.getGameId(), "", String.valueOf(playCount),
                        recommendCounts.get(gameInfo.getGameId()) == null ? 0 : recommendCounts.get(gameInfo.getGameId()), listener);
                games.add(game);
            }
        }
    }


}
