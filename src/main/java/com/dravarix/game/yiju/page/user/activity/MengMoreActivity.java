/*
 * Shows the games that the app's game-list API returns for one fixed developer guid. On start, the
 * list is taken from the saved-state bundle under "list" when present; otherwise it is requested.
 * The response arrives on the main thread, fills the list and refreshes the adapter. initView then
 * gives each game already in the list a listener whose event holds its name and developer name.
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
import com.dravarix.game.yiju.page.homepage.adapter.HomeMengActivityAdapter;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.widget.TitleView;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.callback.ApiObserver;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class MengMoreActivity extends BaseActivity {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    private HomeMengActivityAdapter adapter;
    /**
     * Shared with the adapter; loadMengGames clears it and then appends each response item.
     */
    private List<UGame> games = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_mengmore;
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initData() {
        LinearLayoutManager lm = new LinearLayoutManager(this);
        adapter = new HomeMengActivityAdapter(games, this);
        recyclerviewHomepage.setLayoutManager(lm);
        recyclerviewHomepage.setAdapter(adapter);
        recyclerviewHomepage.setNestedScrollingEnabled(false);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView.setTitleCotent("推荐小游戏");
        if (savedInstanceState != null) {
            // A null bundle value keeps the empty list created with the field.
            List<UGame> saved = savedInstanceState.getParcelableArrayList("list");
            if (saved != null) {
                games = saved;
            }
        }
        // 加载默认开发者的游戏
        if (games == null || games.size() == 0) {
            loadMengGames();
        }
        // Tracked on every initView, restored or not.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_moreLeisure");
        UBTGlobal.getInstance().track(pageViewEvent);
        for (UGame g : games) {
            // 单独的listener，防止内容混乱
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
            event.putBusinessInfo("game", g.getGameName());
            event.putBusinessInfo("game_type", g.getDeveloperName());
            // The new listener is built from getGameUrl with a fresh event per game, so events
            // never share business info.
            g.setListener(ClickListenerFactory.createSmallGameListener(g.getGameUrl(), event));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_yiju_moreLeisure");
        UBTGlobal.getInstance().track(event);
    }


    /**
     * 加载指定开发者的游戏
     */
    private void loadMengGames() {
        // Cleared before the request so a repeated call does not append duplicates; an empty or
        // failed response leaves it empty.
        games.clear();
        // 构建请求对象
        SmallGameRequest request = new SmallGameRequest();
        // Limits the request to one developer's games.
        request.setDeveloperGuid("menggongchang");

        // 发送请求并观察结果
        ApiClient.INSTANCE.create(ApiService.class)
                .getSmallGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<GameDataListBean>>() {
                    @Override
                    public void onApiSuccess(List<GameDataListBean> t) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(t));
                        // A null or empty response leaves the cleared list empty, and the adapter
                        // is not refreshed.
                        if (t != null && t.size() > 0) {
                            // 创建包含小游戏数据的列表
                            for (GameDataListBean mg : t) {
                                // 统计 - 进入小游戏事件
                                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                                event.putBusinessInfo("game", mg.getGameName());
                                // Response items keep this guid-based listener, whose event holds
                                // only the game name.
                                View.OnClickListener listener = ClickListenerFactory.createSmallGameListener(mg.getGuid(), event);
                                // 创建Activity可能需要的list<UGame>
                                UGame game = new UGame(mg.getIconUrl(), mg.getDeveloperName(), mg.getGameName(), mg.getWeight(),
                                        mg.getNote(), mg.getGuid(), "", String.valueOf(mg.getPlayCount()),
                                        mg.getRecommend(), listener);
                                games.add(game);
                            }
                            // This hands over the same list instance the adapter was built with,
                            // unless restoring replaced the field first; the refresh then redraws
                            // every row.
                            adapter.setGames(games);
                            adapter.notifyDataSetChanged();
                        }
                    }



                    @Override
                    public void onApiFailed(int code, String message) {
                        // When h.a returns true for the message, a fixed network-error text is
                        // shown instead.
                        if (com.blankj.utilcode.util.h.a(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), message);
                    }
                });
    }


}
