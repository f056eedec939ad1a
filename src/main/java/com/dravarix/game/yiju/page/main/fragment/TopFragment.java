/*
 * Shows a ranked list of games. fetchGameList posts a JSON request and parses the response's
 * "data" array into gameBeans. On success, showGameList turns each bean into a UGame row with a
 * click listener and hands the rows to the bound ListView's adapter. The tabs in rgTab re-sort
 * gameBeans in place and refresh the list. gameBeans and gameList are shared state: the fetch
 * fills the first, the sorts reorder it, and showGameList rebuilds the second from it. A failed or
 * empty fetch hides the list and shows topShowEmpty instead.
 */
package com.dravarix.game.yiju.page.main.fragment;

import a.g.a.a.a_2;
import a.g.a.a.b.c_2;
import a.g.a.a.b.e;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.RequiresApi;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseFragment;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.page.main.adapter.ListviewTopAdapter;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonResponseCallback;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ToastUtils;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

public class TopFragment extends BaseFragment {
    ListviewTopAdapter adapter;

    /**
     * These are the rows most recently given to the adapter. Every showGameList call rebuilds them
     * from gameBeans.
     */
    List<UGame> gameList = new ArrayList<>();
    /**
     * These are the beans parsed from the latest response. They stay in response order until a tab
     * sorts them in place.
     */
    List<GameDataListBean> gameBeans = new ArrayList<>();

    @BindView(R.id.rg_tab)
    RadioGroup rgTab;
    @BindView(R.id.lv_game_list)
    ListView lvGameList;

    @BindView(R.id.top_show_empty)
    LinearLayout topShowEmpty;

    /**
     * ButterKnife.bind returns this in onCreateView, and onDestroyView uses it to null the bound
     * views.
     */
    Unbinder unbinder;


    private void showGameList() {
        // Clearing first keeps repeated calls, such as tab switches, from appending a second copy
        // of every row.
        gameList.clear();
        //判断是否登录，未登录时点击提示先登录
        UserInfo.load();
        for (int i = 0; i < gameBeans.size(); i++) {
            // The login check runs per row only while the list is being built. The listener chosen
            // for each row therefore stays fixed until showGameList runs again, for example after
            // a tab switch or a new fetch.
            View.OnClickListener listener = UserInfo.token.equals("")?new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ToastUtils.show(getContext(), "请先登录");
                }
            }:ClickListenerFactory.createGameClickListener(gameBeans.get(i).getGameLink(),null);
            // Rows are built in bean index order, so the list shows gameBeans in whatever order it
            // has at this moment.
            UGame game = new UGame(gameBeans.get(i).getIconUrl(), gameBeans.get(i).getDeveloperName(), gameBeans.get(i).getGameName(), gameBeans.get(i).getWeight(), gameBeans.get(i).getNote(), gameBeans.get(i).getGameLink(),
                    "123", "2", 0, listener);
            gameList.add(game);
        }
        adapter.setGames(gameList);
        lvGameList.setAdapter(adapter);

    }

    private void fetchGameList() {
        // Clearing before the request keeps a refetch from adding to the previous result. Until
        // the response arrives, gameBeans is empty while gameList still holds the old rows.
        gameBeans.clear();

        // The request body is this map serialized by Gson: a JSON object with a single "action"
        // key.
        Map<String, String> params = new HashMap<>();
        params.put("action", "gaia.freelyPlay.app.getAppGameList");
        c_2 requestBuilder = a_2.f();
        requestBuilder.a("https://games.example/api");
        e postBuilder = (e)requestBuilder;
        postBuilder.b(new Gson().toJson(params));
        postBuilder.a(MediaType.parse("application/json; charset=utf-8"));
        postBuilder.a().b(new JsonResponseCallback() {
            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // "data" must hold a JSON array. Any parse error drops the beans read so far
                    // and shows the empty view and a toast instead of the list.
                    String data = jsonObject.getString("data");
                    JSONArray jsonArray = new JSONArray(data);
                    // Each element is turned back into text and parsed by Gson into a bean. An
                    // element that is not a JSON object makes getJSONObject throw, which lands in
                    // the catch below.
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject getJsonOBJ = jsonArray.getJSONObject(i);
                        Gson gson = new Gson();
                        GameDataListBean gameBean = gson.fromJson(String.valueOf(getJsonOBJ), GameDataListBean.class);
                        gameBeans.add(gameBean);
                    }
                    // An empty "data" array parses without error but leaves gameBeans empty. That
                    // case takes the else branch, which shows the toast and the empty view.
                    if (gameBeans.size() > 0) {
                        showGameList();
                        lvGameList.setVisibility(View.VISIBLE);
                        topShowEmpty.setVisibility(View.GONE);
                    } else {
                        ToastUtils.show(App.getContext(),"没有获取到数据");
                        lvGameList.setVisibility(View.GONE);
                        topShowEmpty.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    gameBeans.clear();
                    ToastUtils.show(App.getContext(),"没有获取到数据");
                    // The views are null once onDestroyView has unbound them.
                    if (lvGameList != null) {
                        lvGameList.setVisibility(View.GONE);
                        topShowEmpty.setVisibility(View.VISIBLE);
                    }
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // Failures show the same toast and empty view as a parse error. gameBeans stays
                // empty, as fetchGameList left it.
                e.printStackTrace();
                ToastUtils.show(App.getContext(),"没有获取到数据");
                if (lvGameList != null) {
                    lvGameList.setVisibility(View.GONE);
                    topShowEmpty.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The base class returns the root view. Binding has to follow so that the @BindView fields
        // point into it.
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // unbind nulls the three bound views, and calling it a second time throws
        // IllegalStateException.
        unbinder.unbind();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        // The adapter is created before initTabs and fetchGameList because both paths end in
        // adapter.setGames. initTabs also needs rgTab to be bound already.
        adapter = new ListviewTopAdapter(getContext());
        initTabs();
        fetchGameList();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_top;
    }

    /**
     * 排行榜标签切换
     * 0：按权重降序排序后重新设置适配器
     * 1：按权重降序排序并刷新列表
     * 2：按浮点权重降序排序并刷新列表
     */
    private void initTabs() {
        // The first tab is checked before the listener is attached, which sets the default tab
        // without triggering a sort. Child 0 must be a RadioButton, or the cast throws.
        RadioButton firstRbButton = (RadioButton) rgTab.getChildAt(0);
        firstRbButton.setChecked(true);
        rgTab.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkedId) {

                int rdo = 0;
                // The tab is taken from the checked child's position, not from checkedId. Every
                // child must be a RadioButton. If none is checked, rdo stays 0.
                for (int j = 0; j < radioGroup.getChildCount(); j++) {
                    if (((RadioButton) radioGroup.getChildAt(j)).isChecked()) {
                        rdo = j;
                    }
                }
                // With three tabs the checked index is 0, 1 or 2. Any other index matches no case
                // and leaves the list as it is.
                switch (rdo) {
                    case 0:
                        sortByWeight();
                        adapter.setGames(gameList);
                        lvGameList.setAdapter(adapter);
                        break;
                    case 1:
                        sortByWeight();
                        showGameList();
                        break;
                    case 2:
                        sortByWeightFloat();
                        showGameList();
                        break;
                }
            }
        });
    }



    private void sortByWeight() {
        Collections.sort(gameBeans, new Comparator<GameDataListBean>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(GameDataListBean o1, GameDataListBean o2) {
                int w1 = o1.getWeight();
                int w2 = o2.getWeight();
                // The arguments are swapped to get descending order. With weights 5 and 3,
                // Integer.compare(3, 5) is negative, so the game with weight 5 comes first.
                // Collections.sort is stable, so games with equal weights keep their response
                // order.
                return Integer.compare(w2, w1);
            }
        });
    }

    private void sortByWeightFloat() {
        Collections.sort(gameBeans, new Comparator<GameDataListBean>() {
            @RequiresApi(api = Build.VERSION_CODES.KITKAT)
            @Override
            public int compare(GameDataListBean o1, GameDataListBean o2) {
                // Each int weight is turned into its decimal text and parsed with
                // Float.parseFloat. Float.compare(w2, w1) then sorts the highest weight first, as
                // above.
                float w1 = Float.parseFloat(String.valueOf(o1.getWeight()));
                float w2 = Float.parseFloat(String.valueOf(o2.getWeight()));
                return Float.compare(w2, w1);
            }
        });
    }

}
