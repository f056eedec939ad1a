/*
 * Lists games fetched from a remote endpoint in a RecyclerView and tracks entering and leaving the
 * page. requestGameList posts a JSON body naming a query action. Its response callback parses the
 * "data" array into the static dataList, sorts it, and calls buildGameList. buildGameList turns
 * each bean into a UGame in gameList, with a click listener chosen by login state. initData
 * creates the adapter over gameList, and each successful response gives it the rebuilt list;
 * initView restores gameList from the saved bundle or requests it, then gives every listed game a
 * tracked game-click listener.
 */
package com.dravarix.game.yiju.page.user.activity;

import a.g.a.a.a_2;
import a.g.a.a.b.c_2;
import a.g.a.a.b.e;

import android.os.Bundle;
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
import com.dravarix.game.yiju.page.homepage.adapter.RecomendMoreAdapter;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.DelayUtils;
import com.dravarix.game.yiju.util.JsonResponseCallback;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.widget.TitleView;
import com.google.gson.Gson;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

public class RecomendMoreActivity extends BaseActivity {
  @BindView(R.id.title_view) TitleView titleView;
  @BindView(R.id.recyclerview_homepage) RecyclerView recyclerviewHomepage;
  private RecomendMoreAdapter adapter;
  private List<UGame> gameList = new ArrayList<>();
  /**
   * Static, so the parsed beans are shared by every instance of this activity; requestGameList and
   * each response clear it before refilling.
   */
  public static List<GameDataListBean> dataList = new ArrayList<>();

  @Override public int getLayoutId() {
    return R.layout.activity_recomend_more;
  }

  @Override public BasePresenter initPresenter() {
    return null;
  }

  /**
   * Appends one UGame per entry of dataList to gameList, in dataList order, without clearing
   * gameList first; both callers' paths clear it beforehand.
   */
  private void buildGameList() {
    // Loaded once before the loop, so every listener in this pass is chosen against the same token
    // value.
    UserInfo.load();
    for (int i = 0; i < dataList.size(); i++) {
      View.OnClickListener listener;
      // An empty token means logged out: the listener then only shows a login prompt and opens
      // LoginActivity instead of the game.
      if (UserInfo.token.equals("")) {
        listener = new View.OnClickListener() {
          @Override public void onClick(View v) {
            ToastUtils.show(RecomendMoreActivity.this, "请先登录");
            ClickListenerFactory.openActivity(LoginActivity.class);
          }
        };
      } else {
        // Each logged-in listener carries its own tracking event tagged with this game's name and
        // a fixed game type.
        ClickButtonEvent event =
            new ClickButtonEvent("entertainment", "entertainment_yiju_games",
                "entertainment_yiju_games_list");
        event.putBusinessInfo("game", dataList.get(i).getGameName());
        event.putBusinessInfo("game_type", "多游");

        listener =
            ClickListenerFactory.createGameClickListener(dataList.get(i).getGameLink(), event);
      }

      String gameName = dataList.get(i).getGameName();
      // Names of recommended games (recommend above zero) are cut to their first 7 characters,
      // e.g. a 10-character name keeps characters 0 to 6; names of 7 or fewer, or of unrecommended
      // games, stay whole.
      if (dataList.get(i).getRecommend() > 0 && gameName.length() > 7) {
        gameName = gameName.substring(0, 7);
      }

      UGame game = new UGame(dataList.get(i).getIconUrl(), dataList.get(i).getDeveloperName(),
          gameName,
          dataList.get(i).getWeight(), dataList.get(i).getNote(),
          dataList.get(i).getGameLink(),
          dataList.get(i).getPrice() + "", dataList.get(i).getPlayCountDesc(),
          dataList.get(i).getRecommend(), listener);
      gameList.add(game);
    }
  }

  private void requestGameList() {
    // Both lists are emptied before the request, so nothing from a previous load remains while it
    // is out.
    gameList.clear();
    dataList.clear();
    Map<String, Object> map = new HashMap<>();
    // The action name is the only field of the body; Gson turns the map into a one-key JSON
    // object.
    map.put("action", "gaia.game.platform.gameinfo.queryGameList");
    c_2 builder = a_2.f();
    builder.a("https://entertainment.gamehub.example/api");
    e postBuilder = (e) builder;
    String content = new Gson().toJson(map);
    postBuilder.b(content);
    postBuilder.a(MediaType.parse("application/json; charset=utf-8"));
    postBuilder.a().b(new JsonResponseCallback() {
      @Override public void onError(Call call, Exception e, int id) {
        ToastUtils.show(App.getContext(), "请求失败");
      }

      @Override public void onResponse(String data, int id) {
        // Cleared again on arrival so each response replaces, rather than adds to, what the lists
        // hold.
        dataList.clear();
        gameList.clear();
          try {
              JSONObject jsonObject = new JSONObject(data);
              // The "data" field is read as a string and parsed again as a JSONArray, so it must
              // hold array text; a missing field or non-array value throws and lands in the catch.
              String jsonArray = jsonObject.getString("data");
              JSONArray array = new JSONArray(jsonArray);
              for (int i = 0; i < array.length(); i++) {
                  JSONObject object = array.getJSONObject(i);
                  Gson gson = new Gson();
                  // Each element is turned back into JSON text and mapped by Gson onto a bean.
                  GameDataListBean bean = gson.fromJson(String.valueOf(object), GameDataListBean.class);
                  // The game link is not taken from the response; it is built from a fixed
                  // detail-page URL with the bean's guid appended after "#/detail/".
                  bean.setGameLink("https://m.gamehub.example/AppGame/latest/index.html#/detail/"
                          + bean.getGuid());
                  dataList.add(bean);
              }
              // Sorting follows GameDataListBean's own ordering, so list order depends on that
              // comparison, not on the response order.
              Collections.sort(dataList);
              // An empty array leaves both lists empty and the adapter untouched.
              if (dataList.size() > 0) {
                  buildGameList();
                  adapter.setGames(gameList);
                  adapter.notifyDataSetChanged();
                  recyclerviewHomepage.setAdapter(adapter);
              }
          } catch (Exception e) {
              DelayUtils.handleError();
              e.printStackTrace();
          }
      }
    });
  }

  /**
   * LinearLayoutManager stacks the games in one vertical column; nested scrolling is turned off on
   * the RecyclerView.
   */
  @Override public void initData() {
    RecyclerView.LayoutManager lm = new LinearLayoutManager(this);
    adapter = new RecomendMoreAdapter(gameList, this);
    recyclerviewHomepage.setLayoutManager(lm);
    recyclerviewHomepage.setAdapter(adapter);
    recyclerviewHomepage.setNestedScrollingEnabled(false);
  }

  @Override public void initView(Bundle savedInstanceState) {
    titleView.setTitleCotent("闯关赢金币");
    PageViewEvent pageViewEvent =
        new PageViewEvent("entertainment", "entertainment_yiju_moreCoin");
    UBTGlobal.getInstance().track(pageViewEvent);
    // gameList comes from the "list" entry of the saved bundle; a missing entry yields null, which
    // is replaced by an empty list so the checks below can run.
    if (savedInstanceState != null) {
      gameList = savedInstanceState.getParcelableArrayList("list");
      if (gameList == null) {
        gameList = new ArrayList<>();
      }
    }
    // Only an empty list triggers a network request; a restored non-empty list is shown without
    // one.
    if (gameList == null || gameList.size() == 0) {
      requestGameList();
    }

    // Every game currently in gameList gets a new tracked game-click listener, whatever the login
    // state; entries added later by buildGameList keep the listeners it gave them.
    for (UGame ugame : gameList) {
      ClickButtonEvent event =
          new ClickButtonEvent("entertainment", "entertainment_yiju_games",
              "entertainment_yiju_games_list");
      event.putBusinessInfo("game", ugame.getGameName());
      event.putBusinessInfo("game_type", "多游");

      ugame.setListener(ClickListenerFactory.createGameClickListener(ugame.getGameUrl(), event));
    }
  }

  /**
   * The page-exit event uses the same page name as the page-view event sent in initView, so the
   * two pair up.
   */
  @Override public void onDestroy() {
    super.onDestroy();
    PageViewOutEvent outEvent =
        new PageViewOutEvent("entertainment", "entertainment_yiju_moreCoin");
    UBTGlobal.getInstance().track(outEvent);
  }
}
