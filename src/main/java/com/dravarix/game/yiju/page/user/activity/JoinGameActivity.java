/*
 * Shows the user's games in two lists: a horizontal row of recently played games from CmGameSdk,
 * and a vertical list built from three server requests. initData sets up both adapters and then
 * starts loading. A successful join-game response fills the shared static dataList and builds
 * entries from it, then starts the big-game and loadMengGames requests, which add to the same
 * gameList. The loadState field and the three section containers decide whether the empty
 * placeholder is shown. Big games pass through checkGameStatus, which looks at a cached APK file
 * and at the installed packages.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.model.bean.BigGameDataBean;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.model.rxbean.BigGame;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.BigGameRequest;
import com.dravarix.game.yiju.net.JoinGameRequest;
import com.dravarix.game.yiju.net.MengGameRequest;
import com.dravarix.game.yiju.page.homepage.adapter.RecomendLeisureMoreAdapter;
import com.dravarix.game.yiju.page.homepage.adapter.RecomendMoreAdapter;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.tencentx5.ApkInstallUtils;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.widget.TitleView;
import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.networking.http.core.callback.ResponseCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

public class JoinGameActivity extends BaseActivity {
    /**
     * Static, so every instance of this activity shares it. loadJoinGames clears it before each
     * request and again when the response arrives, and buildGameList then reads it.
     */
    public static List<GameDataListBean> dataList = new ArrayList<>();


    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;

    @BindView(R.id.leisure_id)
    LinearLayout leisureId;

    @BindView(R.id.more_id)
    LinearLayout moreId;

    @BindView(R.id.empty_line)
    LinearLayout emptyLine;

    @BindView(R.id.recomend_leisure_homepage)
    RecyclerView recomendLeisureHomepage;
    /**
     * Backing list for recomendAdapter. buildGameList, loadBigGames and loadMengGames only append
     * to it, so entries build up in the order the responses arrive.
     */
    private List<UGame> gameList = new ArrayList<>();
    private RecomendMoreAdapter recomendAdapter;

    private RecomendLeisureMoreAdapter leisureAdapter;
    private List<UGame> leisureGameList = new ArrayList<>();
    /**
     * 0 means no section has reported yet, 1 that some section showed games, and 2 that the empty
     * placeholder was shown. Example: if loadLastPlayGames finds games it sets 1, so a later empty
     * join-game response hides its own section but leaves emptyLine hidden.
     */
    private int loadState = 0;

    /**
     * 获取文件大小
     */
    public static long getFileSize(File file) {
        // Stays 0 when the file does not exist or when opening it throws.
        long size = 0;
        if (file.exists()) {
            FileInputStream fis = null;
            try {
                fis = new FileInputStream(file);
                // The size comes from available() on a freshly opened stream, which returns an
                // int, so the result never exceeds int range.
                size = fis.available();
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }
        Log.e("getFileSize", "getFileSize size=" + size);
        return size;
    }

    private void buildGameList() {
        // Reloads the stored login once before the loop, so every entry in this pass is built
        // against the same token state.
        UserInfo.load();
        for (int i = 0; i < dataList.size(); i++) {
            View.OnClickListener listener;
            // Without a token, clicking the entry shows a login prompt and opens LoginActivity
            // instead of the game.
            if (UserInfo.token.equals("")) {
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(getApplicationContext(), "请先登录");
                        ClickListenerFactory.openActivity(LoginActivity.class);
                    }
                };
            } else {
                // Each click is reported as an analytics event tagged with the game name and this
                // source's type label.
                ClickButtonEvent joinGames = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                joinGames.putBusinessInfo("game", dataList.get(i).getGameName());
                joinGames.putBusinessInfo("game_type", "多游");
                listener = ClickListenerFactory.createLinkListener(dataList.get(i).getGameLink(), joinGames);
            }
            // The price is turned into text by string concatenation before it goes into the entry.
            UGame game = new UGame(dataList.get(i).getIconUrl(), dataList.get(i).getDeveloperName(),
                    dataList.get(i).getGameName(), dataList.get(i).getWeight(), dataList.get(i).getNote(),
                    dataList.get(i).getGameLink(), dataList.get(i).getPrice() + "", dataList.get(i).getPlayCountDesc(), dataList.get(i).getRecommend(), listener);
            gameList.add(game);
        }
    }

    /**
     * Runs only from the join-game success handler, after that response has been processed.
     */
    private void loadBigGames() {
        BigGameRequest request = new BigGameRequest();
        ApiClient.INSTANCE.create(ApiService.class).getBigGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<BigGameDataBean>>() {

                    @Override
                    public void onSuccess(List<BigGameDataBean> data) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(data));
                        boolean haveGame = false;
                        if (data != null && data.size() > 0) {

                            for (BigGameDataBean bean : data) {
                                // gameDetail is effectively final, so the anonymous click listener
                                // can capture it and pass it to BigGameDetailActivity as the
                                // detail extra.
                                BigGame gameDetail = new BigGame(bean.getIconUrl(), bean.getDeveloperName(),
                                        bean.getGameName(), bean.getWeight(), bean.getNote(), bean.getContentUrl(),
                                        bean.getSubtitle(), bean.getGameLink(),
                                        bean.getContentSize(), bean.getRecommend(), bean.getGuid(),
                                        bean.getScore(), bean.getShereAward(), bean.getExpand(),
                                        bean.getViewUrl(), null);
                                // only games whose app is already installed are listed
                                if (checkGameStatus(gameDetail.getGameLinkUrl(), gameDetail.getContentSize()) != 101L) {
                                    continue;
                                }
                                View.OnClickListener clickListener = new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent i = new Intent(App.getContext(), BigGameDetailActivity.class);
                                        i.putExtra("detail", gameDetail);
                                        startActivity(i);
                                    }
                                };
                                // Big-game entries carry empty price and play-count text, unlike
                                // join-game entries.
                                UGame game = new UGame(bean.getIconUrl(), bean.getDeveloperName(),
                                        bean.getGameName(), bean.getWeight(), bean.getNote(), bean.getGameLink(), "", "", bean.getRecommend(), clickListener);
                                gameList.add(game);
                                haveGame = true;
                            }

                            // The adapter is refreshed even when every game was skipped. The
                            // section becomes visible only when at least one game passed the
                            // installed check.
                            recomendAdapter.setGames(gameList);
                            recomendAdapter.notifyDataSetChanged();
                            // Any exception from the visibility calls is caught and ignored, so it
                            // does not escape the callback.
                            try {
                                if (haveGame) {
                                    moreId.setVisibility(View.VISIBLE);
                                    emptyLine.setVisibility(View.GONE);

                                }
                            } catch (Exception ex) {

                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg) {
                        // The server message is shown as a toast; when the check on msg passes, a
                        // fixed network-error text is shown instead.
                        if (com.blankj.utilcode.util.h.a(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), msg);
                    }
                });
    }

    /**
     * Starts the server chain. Its success handler triggers loadBigGames and loadMengGames whether
     * or not it returned games, while an error stops the chain after a toast.
     */
    private void loadJoinGames() {
        dataList.clear();
        JoinGameRequest request = new JoinGameRequest();
        // Sends the token currently held in UserInfo; buildGameList reloads it only later.
        request.setToken(UserInfo.token);
        ApiClient.INSTANCE.create(ApiService.class).getJoinGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<GameDataListBean>>() {

                    @Override
                    public void onSuccess(List<GameDataListBean> data) {
                        dataList.clear();
                        Log.d("onApiSuccess=", JsonUtils.toJson(data));
                        if (data != null && data.size() > 0) {
                            for (GameDataListBean bean : data) {
                                // The link from the response is replaced by a fixed detail-page
                                // address ending in the game's guid.
                                bean.setGameLink("https://m.game-portal.example/app-game/latest/index.html#/detail/" + bean.getGuid());
                                dataList.add(bean);
                            }
                            // buildGameList reads dataList, so it must run after the loop has
                            // filled it.
                            buildGameList();
                            recomendAdapter.setGames(gameList);
                            recomendAdapter.notifyDataSetChanged();
                            try {
                                moreId.setVisibility(View.VISIBLE);
                                emptyLine.setVisibility(View.GONE);
                                loadState = 1;
                            } catch (Exception ex) {

                            }
                        } else {
                            try {
                                moreId.setVisibility(View.GONE);
                                // Only the first section that finishes empty shows the
                                // placeholder. If another section has already shown games,
                                // loadState is 1 and emptyLine stays hidden.
                                if (loadState == 0) {
                                    emptyLine.setVisibility(View.VISIBLE);
                                    loadState = 2;
                                }
                            } catch (Exception e) {

                            }
                        }
                        loadBigGames();
                        loadMengGames();
                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (com.blankj.utilcode.util.h.a(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), msg);
                    }
                });
    }

    /**
     * Called synchronously from initData before any network request, so it is the first to set
     * loadState.
     */
    private void loadLastPlayGames() {
        List<GameInfo> list = CmGameSdk.getLastPlayGameInfoList();
        if (list != null && list.size() > 0) {
            for (GameInfo info : list) {
                ClickButtonEvent joinGames = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                joinGames.putBusinessInfo("game", info.getName());
                joinGames.putBusinessInfo("game_type", "豹趣");
                // A click opens the game by its id through the SDK listener and records the
                // analytics event.
                View.OnClickListener clickListener = ClickListenerFactory.createCmGameListener(info.getGameId(), joinGames);
                int count = CmGameSdk.getGamePlayNumbers(info.getGameId());
                // In the shared entry shape, the game type fills the weight slot and the game id
                // fills the link slot. The play count becomes the count text, and recommend is 0.
                UGame game = new UGame(info.getIconUrl(), "豹趣", info.getName(),
                        info.getType(), info.getSlogan(), info.getGameId(), "", count + "", 0, clickListener);
                leisureGameList.add(game);
            }
            leisureAdapter.setGames(leisureGameList);
            leisureAdapter.notifyDataSetChanged();
            try {
                leisureId.setVisibility(View.VISIBLE);
                emptyLine.setVisibility(View.GONE);
                loadState = 1;
            } catch (Exception ex) {

            }

        } else {
            try {
                leisureId.setVisibility(View.GONE);
                if (loadState == 0) {
                    emptyLine.setVisibility(View.VISIBLE);
                    loadState = 2;
                }
            } catch (Exception e) {

            }
        }

    }

    /**
     * Appends the third server list to gameList. Unlike the other two callbacks, this one also
     * handles an expired token by showing a re-login toast.
     */
    private void loadMengGames() {
        MengGameRequest request = new MengGameRequest();
        request.setToken(UserInfo.token);
        ApiClient.INSTANCE.create(ApiService.class).getMengGameList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ResponseCallback<List<GameDataListBean>>() {

                    @Override
                    public void onSuccess(List<GameDataListBean> data) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(data));
                        boolean haveGame = false;
                        if (data != null && data.size() > 0) {
                            for (GameDataListBean bean : data) {
                                ClickButtonEvent joinGames = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_list");
                                joinGames.putBusinessInfo("game", bean.getGameName());
                                joinGames.putBusinessInfo("game_type", "梦工厂");
                                // Clicks for these entries are keyed by guid rather than by link.
                                View.OnClickListener listener = ClickListenerFactory.createGuidListener(bean.getGuid(), joinGames);
                                UGame game = new UGame(bean.getIconUrl(), bean.getDeveloperName(),
                                        bean.getGameName(), bean.getWeight(), bean.getNote(), bean.getGameLink(), "", "",
                                        bean.getRecommend(), listener);
                                gameList.add(game);

                                haveGame = true;
                            }
                            recomendAdapter.setGames(gameList);
                            recomendAdapter.notifyDataSetChanged();
                            try {
                                if (haveGame) {
                                    moreId.setVisibility(View.VISIBLE);
                                    emptyLine.setVisibility(View.GONE);

                                }
                            } catch (Exception ex) {

                            }
                        }

                    }

                    @Override
                    public void onError(int code, String msg) {
                        if (com.blankj.utilcode.util.h.a(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), msg);
                    }

                    @Override
                    public void onTokenExpired() {
                        ToastUtils.show(App.getContext(), "登录过期请重新登录！");
                    }
                });
    }

    /**
     * The adapters must exist before the loads start, because every load path calls setGames and
     * notifyDataSetChanged on them.
     */
    @Override
    public void initData() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recomendAdapter = new RecomendMoreAdapter(gameList, this);
        recyclerviewHomepage.setLayoutManager(layoutManager);
        recyclerviewHomepage.setAdapter(recomendAdapter);
        recyclerviewHomepage.setNestedScrollingEnabled(false);
        // The variable is reused for a one-row grid that scrolls horizontally.
        layoutManager = new GridLayoutManager(this, 1);
        layoutManager.setOrientation(GridLayoutManager.HORIZONTAL);
        leisureAdapter = new RecomendLeisureMoreAdapter(leisureGameList, App.getContext());
        recomendLeisureHomepage.setLayoutManager(layoutManager);
        recomendLeisureHomepage.setAdapter(leisureAdapter);
        recomendLeisureHomepage.setNestedScrollingEnabled(false);
        loadLastPlayGames();
        loadJoinGames();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        titleView.setTitleCotent("我的游戏");
    }

    /**
     * Returns null when the file cannot be read as a package archive.
     */
    private String getApkPackageName(String fileName) {
        PackageManager pm = getPackageManager();
        PackageInfo pi = pm.getPackageArchiveInfo(fileName, PackageManager.GET_ACTIVITIES);
        if (pi != null) {
            return pi.applicationInfo.packageName;
        }
        return null;
    }

    /**
     * Example: a URL whose path ends in /files/game.apk maps to game.apk inside the native-cache
     * folder of the external cache directory.
     */
    private File getCacheFile(String url) {
        String path = getExternalCacheDir().getAbsolutePath();
        File f = new File(path, "native-cache");
        try {
            if (!f.exists()) {
                f.mkdirs();
            }
        } catch (Throwable e) {
        }

        try {
            Uri u = Uri.parse(url);
            String filename = u.getPath().substring(u.getPath().lastIndexOf('/') + 1);
            return new File(f.getAbsolutePath(), filename);
        } catch (Exception e) {
            // Returns null when the URL has no path, so the caller reports status 0.
            return null;
        }
    }

    /**
     * Returns 101 when the app is installed, 100 when the download is complete and installable,
     * otherwise the download progress in percent (0 when nothing is downloaded).
     */
    private long checkGameStatus(String url, int size) {
        File destFile = getCacheFile(url);
        if (destFile == null) return 0L;
        String packageName = getApkPackageName(destFile.getAbsolutePath());
        // If an installed, launchable package has the same name as the cached APK, the game counts
        // as installed, whatever the download state.
        if (!com.blankj.utilcode.util.h.a(packageName)) {
            if (getPackageManager().getLaunchIntentForPackage(packageName) != null) {
                return 101L;
            }
        }
        long contentSize = (long) size;
        // A size of 0 always takes this branch, so the percentage division below never divides by
        // zero.
        if (destFile.exists() && getFileSize(destFile) >= contentSize) {
            // A complete file that fails verification falls through to the final return of 0.
            if (ApkInstallUtils.verify(this, destFile) != null) {
                return 100L;
            }
        } else if (destFile.exists()) {
            long currentSize = destFile.length();
            // Example: 500 bytes of a 2000-byte download gives 500 * 100 / 2000 = 25.
            return currentSize * 100 / contentSize;
        }
        return 0;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_join_game;
    }


    @Override
    public BasePresenter initPresenter() {
        // This screen has no presenter.
        return null;
    }
}
