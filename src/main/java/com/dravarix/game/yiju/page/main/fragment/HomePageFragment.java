/*
 * Builds the games home screen from several independent sources: a recommend banner and a
 * recommended list fetched as JSON posts, leisure games read from CmGameSdk, a second small-game
 * section, and a big-game list whose videos auto-play. Each source fills its own list field, and
 * the RecyclerView adapters keep references to those same list objects, so a later refill followed
 * by notifyDataSetChanged is enough to redraw them. initView wires everything in order and
 * registers the fragment as the SDK callback target. onPause, onResume and onDestroyView then
 * release the video, replay it, and detach receivers and callbacks. Play-time reports are keyed by
 * game id and need the name maps filled by the matching loaders.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.ImageUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.banner.AutoPollRecyclerView;
import com.dravarix.game.yiju.banner.BannerBgContainer;
import com.dravarix.game.yiju.banner.BannerImageAdapter;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BaseFragment;
import com.dravarix.game.yiju.flutter.FlutterMoreTask;
import com.dravarix.game.yiju.model.bean.BigGameDataBean;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.model.rxbean.BigGame;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.net.BigGameRequest;
import com.dravarix.game.yiju.net.SmallGameRequest;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.page.homepage.adapter.HomeAdapter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeBigGameAdapter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeBigGameContent;
import com.dravarix.game.yiju.page.homepage.adapter.HomeLeisureAdapter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeLeisureMore2Adapter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeLeisureMoreAdapter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeMengAdapter;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.page.main.activity.MainActivity;
import com.dravarix.game.yiju.page.user.activity.LeisureMoreActivity;
import com.dravarix.game.yiju.page.user.activity.MengMoreActivity;
import com.dravarix.game.yiju.page.user.activity.RecomendMoreActivity;
import com.dravarix.game.yiju.update.CustomUpdateParser;
import com.dravarix.game.yiju.util.PlayTimeReporter;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.DelayUtils;
import com.dravarix.game.yiju.util.JsonResponseCallback;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.util.DensityUtil;
import com.dravarix.game.yiju.widget.HomeVideoController;
import com.cmcm.cmgame.CmGameSdk;
import com.cmcm.cmgame.IAppCallback;
import com.cmcm.cmgame.IGameAccountCallback;
import com.cmcm.cmgame.IGameAdCallback;
import com.cmcm.cmgame.IGameExitInfoCallback;
import com.cmcm.cmgame.IGameListReadyCallback;
import com.cmcm.cmgame.IGamePlayTimeCallback;
import com.cmcm.cmgame.IGameStateCallback;
import com.cmcm.cmgame.gamedata.bean.GameInfo;
import com.dueeeke.videoplayer.player.VideoView;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.dueeeke.videoplayer.util.L;
import com.google.gson.Gson;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.callback.ApiCallback;
import com.vallavan.lib.leto.Leto;
import com.vallavan.lib.leto.listener.ILetoPlayedDurationListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.a.j;
import com.scwang.smartrefresh.layout.b.d;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;
import com.to.aboomy.pager2banner.ScaleInTransformer;
import com.to.aboomy.statusbar_lib.StatusBarUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.MediaType;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The fragment itself implements seven CmGameSdk callback interfaces, so initView passes `this` to
 * each setter and onDestroyView removes each one. Most of these callbacks only log;
 * gamePlayTimeCallback is the only one that reports data.
 */
public class HomePageFragment extends BaseFragment implements IAppCallback, IGamePlayTimeCallback, IGameAdCallback, IGameAccountCallback, IGameExitInfoCallback, IGameStateCallback, IGameListReadyCallback {



    @BindView(R.id.banner)
    Banner banner;

    @BindView(R.id.indicatorView)
    IndicatorView indicatorView;


    // 推荐游戏相关
    @BindView(R.id.fh_show_data)
    RelativeLayout fhShowData;
    @BindView(R.id.recommend_linear_layout)
    LinearLayout recommendLinearLayout;
    @BindView(R.id.recyclerview_homepage)
    RecyclerView recyclerviewHomepage;
    @BindView(R.id.pull_layout)
    SmartRefreshLayout pullLayout;
    @BindView(R.id.recommend_more)
    TextView recommendMore;
    /**
     * Created in initView around recommendGames and refilled by requestGameList through setGames
     * on that same list.
     */
    private HomeAdapter homeAdapter;
    /**
     * Built over bannerGames, which requestRecommendGames fills; setupBanner attaches it to the
     * banner.
     */
    private BannerImageAdapter bannerAdapter;

    //休闲游戏相关
    @BindView(R.id.fh_leisure_show_data)
    RelativeLayout fhLeisureShowData;
    @BindView(R.id.recyclerview_leisure_homepage)
    RecyclerView recyclerviewLeisureHomepage;
    /**
     * This strip and the one below are started with startPolling at the end of the leisure setup
     * in initView, after both adapters are attached.
     */
    @BindView(R.id.recyclerview_leisure_more_homepage)
    AutoPollRecyclerView recyclerviewLeisureMoreHomepage;
    @BindView(R.id.recyclerview_leisure_more2_homepage)
    AutoPollRecyclerView recyclerviewLeisureMore2Homepage;
    private HomeLeisureAdapter leisureAdapter;
    private HomeLeisureMoreAdapter leisureMoreAdapter;
    private HomeLeisureMore2Adapter leisureMore2Adapter;

    //盟供工厂相关
    @BindView(R.id.fh_meng_show_data)
    RelativeLayout fhMengShowData;
    @BindView(R.id.recyclerview_meng_homepage)
    RecyclerView recyclerviewMengHomepage;
    @BindView(R.id.meng_linear_layout)
    LinearLayout mengLinearLayout;
    @BindView(R.id.meng_view)
    View mengView;
    Unbinder unbinder;
    private HomeMengAdapter mengAdapter;
    //大型游戏相关
    @BindView(R.id.big_game_navigation)
    LinearLayout bigGameNavigation;
    @BindView(R.id.recyclerview_big_game_homepage)
    RecyclerView recyclerviewBigGameHomepage;

    @BindView(R.id.bannerBgContainer)
    BannerBgContainer bannerBgContainer;

    private HomeBigGameAdapter bigGameAdapter;


    /**
     * Filled only by buildGameList from the static gameList; passed to RecomendMoreActivity by the
     * "more" click, which casts it to ArrayList, so it must stay an ArrayList.
     */
    private List<UGame> recommendGames;
    /**
     * Shared by reference with both leisureAdapter and leisureMoreAdapter, so loadLeisureGames
     * refilling it updates both strips once they are notified.
     */
    private List<UGame> leisureGames;
    /**
     * Union of leisure and small-game entries shown by leisureMore2Adapter; loadLeisureGames and
     * loadMengGames both append to it without clearing, so callers clear or removeAll first to
     * avoid duplicates.
     */
    private List<UGame> allGames;
    private List<UGame> mengGames;
    protected VideoView videoView;
    /**
     * Indexed by adapter position in playVideoAt, so its order must match what bigGameAdapter
     * shows.
     */
    private List<BigGame> bigGames;
    /**
     * Kept as a field because playVideoAt uses findViewByPosition on it to reach the item view
     * that hosts the player.
     */
    LinearLayoutManager bigGameLayoutManager;

    protected HomeVideoController videoController;

    /**
     * Parallel to bannerGames: entry i of each describes the same banner page, and
     * bannerBgContainer reads URLs by the page position it is given.
     */
    private List<String> bannerImageUrls;

    private List<GameDataListBean> bannerGames;

    /**
     * Maps CmGameSdk game ids to names; filled by loadLeisureGames and read by
     * gamePlayTimeCallback to name the report.
     */
    private Map<String, String> gameNames;
    /**
     * Maps small-game guids to names; filled by loadMengGames and read by the Leto play-duration
     * listener.
     */
    private Map<String, String> guidToName;

    /**
     * Field initializers run before this body, so recommendCounts is first a new HashMap and then
     * replaced by the argument. When the framework recreates the fragment it uses the no-argument
     * constructor, which keeps an empty map, and initView then fetches the counts itself.
     */
    public HomePageFragment(Map<String, Integer> recommendCounts) {
        recommendGames = new ArrayList<>();
        leisureGames = new ArrayList<>();
        allGames = new ArrayList<>();
        mengGames = new ArrayList<>();
        bigGames = new ArrayList<>();

        bannerImageUrls = new ArrayList<>();
        bannerGames = new ArrayList<>();

        gameNames = new HashMap<>();

        guidToName = new HashMap<>();

        this.recommendCounts = recommendCounts;
    }

    /**
     * Game id or guid to recommend value, read by loadLeisureGames with 0 for missing ids, and
     * sent to LeisureMoreActivity as a Serializable extra.
     */
    private Map<String, Integer> recommendCounts = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.fragment_homepage;
    }


    /**
     * Leaves recommendCounts as the empty HashMap from its initializer, which makes initView call
     * loadRecommendCounts.
     */
    public HomePageFragment() {
        recommendGames = new ArrayList<>();
        leisureGames = new ArrayList<>();
        allGames = new ArrayList<>();
        mengGames = new ArrayList<>();
        bigGames = new ArrayList<>();

        bannerImageUrls = new ArrayList<>();
        bannerGames = new ArrayList<>();


        gameNames = new HashMap<>();
        guidToName = new HashMap<>();

    }

    /**
     * Static, so every instance of this fragment shares one list; requestGameList clears it before
     * each request and again when the response arrives, and buildGameList reads it.
     */
    public static List<GameDataListBean> gameList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view comes from the base class; binding must use this same view so the @BindView
        // fields resolve inside it.
        View view = super.onCreateView(inflater, container, savedInstanceState);

        StatusBarUtil.setStatusBarMode(getActivity(), false);
        // Bind only after super has inflated the view. onDestroyView releases this binding through
        // unbinder.
        this.unbinder = ButterKnife.bind(this, view);

        // A page-view event is tracked on creation; onHiddenChanged tracks the matching view and
        // view-out events when the fragment is shown or hidden later.
        PageViewEvent musicPageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_games");
        UBTGlobal.getInstance().track(musicPageViewEvent);

        return view;
    }


    /**
     * Order matters here: the lists and views are prepared, loaders are started, and the SDK
     * callbacks are registered last. Loaders that use observeOn(AndroidSchedulers.mainThread())
     * deliver results on a later main-thread message, so their callbacks see adapters created
     * further down in this method.
     */
    @Override
    public void initView(Bundle savedInstanceState) {
        //加载用户信息
        UserInfo.load();
        //检查更新
        try {
            // The version check runs only for a logged-in user, so UserInfo.load must run first;
            // any exception in this block is printed and skipped, and setup continues below.
            if (!UserInfo.token.equals("")) {
                // The imei parameter comes from the private "data" preferences, with an empty
                // string when it was never stored.
                SharedPreferences mSharedPreferences = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

                Map<String, Object> params = new HashMap<>();
                params.put("action", "gaia.game.platform.app.getAppVersion");
                String imei = mSharedPreferences.getString("imei1", "");
                params.put("imei", imei);
                com.xuexiang.xupdate.a_2.c_2 manager = com.xuexiang.xupdate.b_2.a(getActivity());
                manager.a("https://api.gameportal.example/api");
                manager.a(params);
                manager.a(new CustomUpdateParser(false));
                manager.b();

                }
            } catch (Exception e) {
            // Swallowing the exception keeps a failing update check from stopping the section
            // setup that follows.
            e.printStackTrace();
        }

        // 设置隐藏推荐
        recommendLinearLayout.setVisibility(View.INVISIBLE);
        // 设置隐藏导航
        bigGameNavigation.setVisibility(View.INVISIBLE);
        //设置刷新
        setupRefresh();
        //请求推荐游戏
        requestRecommendGames();
        // 设置banner
        setupBanner();
        //请求游戏列表
        requestGameList();

        // A GridLayoutManager with span 3 turned horizontal gives three rows that scroll sideways
        // together; for example 7 games fill columns of 3, 3 and 1.
        LinearLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // The adapter holds recommendGames itself, so requestGameList can refill that list and
        // notify without creating a new adapter.
        homeAdapter = new HomeAdapter(recommendGames, App.getContext());
        bannerAdapter = new BannerImageAdapter(bannerGames, App.getContext());

        // 设置布局管理器
        recyclerviewHomepage.setLayoutManager(layoutManager);

        // 设置adapter
        recyclerviewHomepage.setAdapter(homeAdapter);
        // With clipToPadding off, items scroll through the 10dp left and 21dp right padding
        // instead of being cut at its edge.
        recyclerviewHomepage.setClipToPadding(false);
        recyclerviewHomepage.setPadding(DensityUtil.dpToPx(getContext(), 10.0), 0, DensityUtil.dpToPx(getContext(), 21.0), 0);
        // 禁用嵌套滑动
        recyclerviewHomepage.setNestedScrollingEnabled(false);
        // Snaps the nearest item into place when a horizontal fling ends.
        LinearSnapHelper linearSnapHelper = new LinearSnapHelper();
        linearSnapHelper.attachToRecyclerView(recyclerviewHomepage);

        // The count fetch is asynchronous, but loadLeisureGames below builds its items right away.
        // The first leisure build therefore finds no entries and uses 0 until the counts arrive.
        if (recommendCounts == null || recommendCounts.size() == 0) {
            loadRecommendCounts();
        }

        // Same three-row horizontal grid as the recommend list, applied to the leisure games.
        LinearLayoutManager leisureLayoutManager = new GridLayoutManager(getContext(), 3);
        leisureAdapter = new HomeLeisureAdapter(leisureGames, App.getContext());
        leisureLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewLeisureHomepage.setLayoutManager(leisureLayoutManager);
        recyclerviewLeisureHomepage.setClipToPadding(false);
        recyclerviewLeisureHomepage.setPadding(DensityUtil.dpToPx(getContext(), 10.0), 0, DensityUtil.dpToPx(getContext(), 21.0), 0);
        recyclerviewLeisureHomepage.setAdapter(leisureAdapter);
        recyclerviewLeisureHomepage.setNestedScrollingEnabled(false);
        LinearSnapHelper leisureLinearSnapHelper = new LinearSnapHelper();
        leisureLinearSnapHelper.attachToRecyclerView(recyclerviewLeisureHomepage);
        // allGames is cleared only here, before the leisure load; loadMengGames later appends its
        // entries after the leisure ones.
        allGames.clear();
        // Reads the SDK list synchronously; with no counts loaded yet, each leisure item gets a
        // recommend value of 0 and loadRecommendCounts rebuilds them later.
        loadLeisureGames();


        // 自动滚动的游戏列表

        LinearLayoutManager leisureMoreLayoutManager = new GridLayoutManager(getContext(), 1);
        // Shares leisureGames with leisureAdapter; the single-span horizontal grid makes this a
        // one-row strip.
        leisureMoreAdapter = new HomeLeisureMoreAdapter(leisureGames, App.getContext());
        leisureMoreLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewLeisureMoreHomepage.setLayoutManager(leisureMoreLayoutManager);
        recyclerviewLeisureMoreHomepage.setAdapter(leisureMoreAdapter);
        recyclerviewLeisureMoreHomepage.setNestedScrollingEnabled(false);

        LinearLayoutManager leisureMore2LayoutManager = new GridLayoutManager(getContext(), 1);
        // Backed by allGames, so it shows leisure games followed by the small-game entries once
        // loadMengGames succeeds.
        leisureMore2Adapter = new HomeLeisureMore2Adapter(allGames, App.getContext());
        recyclerviewLeisureMore2Homepage.setClipToPadding(false);
        leisureMore2LayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerviewLeisureMore2Homepage.setLayoutManager(leisureMore2LayoutManager);
        recyclerviewLeisureMore2Homepage.setAdapter(leisureMore2Adapter);
        recyclerviewLeisureMore2Homepage.setNestedScrollingEnabled(false);



        // Polling starts after both strips have a layout manager and an adapter.
        recyclerviewLeisureMore2Homepage.startPolling();
        recyclerviewLeisureMoreHomepage.startPolling();

        // The small-game section, its adapter and the Leto duration listener exist only on API 23
        // and above; below that the section's three views are hidden and mengAdapter stays null.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // 盟供板块
            loadMengGames();
            // loadMengGames was already called, but its main-thread callback cannot run before
            // initView returns, so mengAdapter is set by the time it calls setGames.
            LinearLayoutManager mengLayoutManager = new GridLayoutManager(getContext(), 3);
            mengAdapter = new HomeMengAdapter(mengGames, App.getContext());
            mengLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recyclerviewMengHomepage.setLayoutManager(mengLayoutManager);
            recyclerviewMengHomepage.setClipToPadding(false);
            recyclerviewMengHomepage.setPadding(DensityUtil.dpToPx(getContext(), 10.0), 0, DensityUtil.dpToPx(getContext(), 21.0), 0);
            recyclerviewMengHomepage.setAdapter(mengAdapter);
            recyclerviewMengHomepage.setNestedScrollingEnabled(false);
            LinearSnapHelper mengLinearSnapHelper = new LinearSnapHelper();
            mengLinearSnapHelper.attachToRecyclerView(recyclerviewMengHomepage);
            // Leto reports durations in milliseconds keyed by guid; the name comes from
            // guidToName, so a report made before loadMengGames succeeds carries a null name.
            Leto.getInstance().setLetoPlayedDurationListener(new ILetoPlayedDurationListener() {
                @Override
                public void getPlayedDurations(String guid, long millis) {
                    // Integer division drops the fraction: 2500 ms gives 2 seconds and is
                    // reported, while 800 ms gives 0 and the signum test skips it.
                    long time = millis / 1000L;
                    if (Long.signum(time) > 0) {
                        PlayTimeReporter.report(guid, time, guidToName.get(guid));
                    }
                }
            });
        }else{
            // All three views of the section are removed from layout so no empty block is left.
            fhMengShowData.setVisibility(View.GONE);
            mengLinearLayout.setVisibility(View.GONE);
            mengView.setVisibility(View.GONE);
        }



        // 大型版块
        loadBigGames();
        // A vertical list; the player of each item is located through this manager in playVideoAt.
        bigGameLayoutManager = new LinearLayoutManager(getContext());
        bigGameAdapter = new HomeBigGameAdapter(bigGames, App.getContext());
        recyclerviewBigGameHomepage.setLayoutManager(bigGameLayoutManager);
        recyclerviewBigGameHomepage.setAdapter(bigGameAdapter);


        // A single VideoView is reused for every big-game item and moved into whichever item is
        // playing.
        videoView = new VideoView(getActivity());
        videoView.setOnStateChangeListener(new VideoView.SimpleOnStateChangeListener() {
            @Override
            public void onPlayStateChanged(int playState) {
                // On return to the idle state the view is detached from its item, the position it
                // was playing is kept in lastPlayPosition for resumeVideo, and playingPosition is
                // reset to -1.
                if (playState == VideoView.STATE_IDLE) {
                    removeFromParent(videoView);
                    lastPlayPosition = playingPosition;
                    playingPosition = -1;
                }
            }
        });
        videoController = new HomeVideoController(getActivity());
        videoView.setVideoController(videoController);
        // Auto-play is checked only when scrolling stops, not on every scroll step.
        recyclerviewBigGameHomepage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    playFullyVisibleItem(recyclerView);

                }
            }

            // 播放第一个完全可见的视频
            private void playFullyVisibleItem(RecyclerView recyclerView) {
                // The children are the item views currently laid out, top to bottom, so the first
                // match is the topmost fully visible player.
                if (recyclerView == null) return;
                int childCount = recyclerView.getChildCount();
                L.d("ChildCount:" + childCount);
                for (int i = 0; i < childCount; i++) {
                    View view = recyclerView.getChildAt(i);
                    if (view == null) {
                        continue;
                    }
                    Object tag = view.getTag();
                    // Each child's tag is cast to HomeBigGameContent, so every item view in this
                    // list must carry such a tag.
                    Rect rect = new Rect();
                    ((HomeBigGameContent) tag).player.getLocalVisibleRect(rect);
                    int height = ((HomeBigGameContent) tag).player.getHeight();
                    // getLocalVisibleRect gives the visible part in the player's own coordinates;
                    // the player counts as fully visible only when that part starts at 0 and ends
                    // at its height, for example top 0 and bottom 400 for a 400px player, but not
                    // top 150 when its upper part is scrolled off.
                    if (rect.top == 0 && rect.bottom == height) {
                        playVideoAt(((HomeBigGameContent) tag).position);
                        break;
                    }
                }

            }
        });

        // Only detaching matters here; attaching needs no action because play starts from the
        // scroll listener or resumeVideo.
        recyclerviewBigGameHomepage.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {
            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // Each item layout must contain a FrameLayout with id player, and the video view
                // is always added at index 0 of it, so only that child is compared.
                FrameLayout frameLayout = view.findViewById(R.id.player);
                View childAt = frameLayout.getChildAt(0);
                // Playback is released when its item leaves the window, except in full screen, so
                // full-screen play continues while the list scrolls.
                if (childAt != null && childAt == videoView && !videoView.isFullScreen()) {
                    releaseVideo();
                }
            }
        });



        if (recommendGames.size() < 0) {
            ToastUtils.show(App.getContext(), "服务器错误");

        }
        // Registration happens after the lists and name maps are set up, so play-time callbacks
        // can look up names already loaded.
        CmGameSdk.setGameClickCallback(this);
        CmGameSdk.setGamePlayTimeCallback(this);
        CmGameSdk.setGameAdCallback(this);
        CmGameSdk.setGameAccountCallback(this);
        CmGameSdk.setGameExitInfoCallback(this);
        CmGameSdk.setGameStateCallback(this);
        CmGameSdk.setGameListReadyCallback(this);
        // The receiver is kept in a field so onDestroyView can unregister it.
        registerGameStateReceiver();
        CmGameSdk.initCmGameAccount();

    }

    /**
     * Position in bigGames currently playing, or -1 when nothing plays; playVideoAt uses it to
     * skip a repeat start of the same item.
     */
    protected int playingPosition = -1;
    /**
     * Last position that reached idle, or -1; resumeVideo restarts it, and only the idle listener
     * sets it.
     */
    protected int lastPlayPosition = -1;

    /**
     * Starts the shared video view in the item at currentPosition: any other playing item is
     * released first, the URL is set, and the view is moved into the item's player frame and
     * started muted.
     */
    protected void playVideoAt(int currentPosition) {
        BigGame bigGame = bigGames.get(currentPosition);
        // Asking for the item already playing does nothing, so repeated idle scroll events do not
        // restart it.
        if (playingPosition == currentPosition) {
            return;
        }
        // Releasing resets playingPosition to -1, so an early return below leaves nothing marked
        // as playing.
        if (playingPosition != -1) {
            releaseVideo();
        }
        if (com.blankj.utilcode.util.h.a(bigGame.getViewUrl())) {
            return;
        }
        // The URL is set before the item view is looked up, so when the item is not laid out the
        // method returns with the URL set but nothing started.
        videoView.setUrl(bigGame.getViewUrl());
        // findViewByPosition returns null for positions not currently laid out, for example after
        // the list scrolled away while the fragment was paused.
        View itemView = bigGameLayoutManager.findViewByPosition(currentPosition);
        if (itemView == null) {
            return;
        }
        Object tag = itemView.getTag();
        // The item's prepare view is added to the shared controller so the controller acts on the
        // item now hosting playback.
        videoController.addControlComponent(((HomeBigGameContent) tag).prepareView, true);

        // A view can have only one parent, so it is detached from its previous item before
        // addView; index 0 puts it under the item's other children.
        removeFromParent(videoView);
        ((HomeBigGameContent) tag).player.addView(videoView, 0);
        // Registered with VideoViewManager under the key "video".
        VideoViewManager.instance().add(videoView, "video");
        videoView.start();
        // Mute is set right after start, so auto-played previews run without sound.
        videoView.setMute(true);
        playingPosition = currentPosition;
    }

    /**
     * Stops playback, leaves full screen if needed, and puts the activity back in portrait, then
     * clears playingPosition; onPause and the detach listener both rely on this.
     */
    private void releaseVideo() {
        videoView.release();
        // release runs before the full-screen check, so the full-screen exit happens on an already
        // released player.
        if (videoView.isFullScreen()) {
            videoView.stopFullScreen();
        }
        // The orientation is set only when it differs, so a portrait activity is left alone.
        if (getActivity().getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
            getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        playingPosition = -1;
    }

    /**
     * Static helper that detaches a view from a FrameLayout parent; a null view, a detached view
     * or a parent of any other type is left as is.
     */
    public static void removeFromParent(View view) {
        if (view == null) {
            return;
        }
        ViewParent parent = view.getParent();
        if (parent instanceof FrameLayout) {
            ((FrameLayout) parent).removeView(view);
        }
    }

    /**
     * Paired with onPause, which releases the video; returning resumes the last played item.
     */
    @Override
    public void onResume() {
        super.onResume();
        resumeVideo();
    }


    /**
     * Restarts the last played big-game video only when lastPlayPosition is set and MainActivity's
     * static mCurrentIndex is 0; otherwise nothing starts.
     */
    protected void resumeVideo() {
        if (lastPlayPosition == -1) return;
        int cur = MainActivity.mCurrentIndex;
        if (cur != 0) return;
        playVideoAt(lastPlayPosition);
    }


    /**
     * Fetches big games through ApiService; the list is cleared now and again on success, so a
     * failed request leaves it empty and the refresh handler will ask again.
     */
    private void loadBigGames() {
        bigGames.clear();
        BigGameRequest request = new BigGameRequest();
        ApiService services = ApiClient.INSTANCE.create(ApiService.class);
        // Results are delivered on the main thread, which the view and adapter calls in the
        // callback require.
        services.getBigGames(request).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<List<BigGameDataBean>>() {


            @Override
            public void onApiSuccess(List<BigGameDataBean> body) {
                // An empty or null body leaves the list empty and the navigation hidden, since
                // visibility is set only inside the non-empty branch.
                bigGames.clear();

                Log.d("onApiSuccess=", JsonUtils.toJson(body));
                if (body != null && body.size() > 0) {
                    try{
                        bigGameNavigation.setVisibility(View.VISIBLE);

                    }catch (Exception e){}
                    for (BigGameDataBean bean : body) {
                        // The last constructor argument is null, so big-game items get no click
                        // listener from here.
                        BigGame bigGame = new BigGame(
                                bean.getIconUrl(),
                                bean.getDeveloperName(),
                                bean.getGameName(),
                                bean.getWeight(),
                                bean.getNote(),
                                bean.getContentUrl(),
                                bean.getSubtitle(),
                                bean.getGameLink(),
                                bean.getContentSize(),
                                bean.getRecommend(),
                                bean.getGuid(),
                                bean.getScore(),
                                bean.getShereAward(),
                                bean.getExpand(),
                                bean.getViewUrl(),
                                null
                        );
                        bigGames.add(bigGame);
                    }

                    // setBigGames receives the same list object the adapter was built with; the
                    // adapter is then notified and set on the list again.
                    bigGameAdapter.setBigGames(bigGames);
                    bigGameAdapter.notifyDataSetChanged();
                    recyclerviewBigGameHomepage.setAdapter(bigGameAdapter);
                }
            }

            @Override
            public void onApiFailed(int code, String message) {
                if (com.blankj.utilcode.util.h.a(message)) {
                    message = "网络异常，请检查网络！";
                }
                ToastUtils.show(App.getContext(), message);
            }
        });
    }

    /**
     * Fetches the small games for one developer guid and adds each one both to the section list
     * and to allGames for the second auto-scroll strip.
     */
    private void loadMengGames() {
        mengGames.clear();
        SmallGameRequest sgRequest = new SmallGameRequest();
        // Only games of the developer guid "menggongchang" are requested here, while
        // loadRecommendCounts sends the request without a developer guid.
        sgRequest.setDeveloperGuid("menggongchang");
        ApiService apiService = ApiClient.INSTANCE.create(ApiService.class);
        // Called only on API 23 and above, where mengAdapter is created in initView before this
        // callback can run.
        apiService.getSmallGames(sgRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<List<GameDataListBean>>() {

            @Override
            public void onApiSuccess(List<GameDataListBean> body) {
                Log.d("onApiSuccess=", JsonUtils.toJson(body));
                if (body != null && body.size() > 0) {
                    for (GameDataListBean bean : body) {
                        // Each game gets its own click event naming it, wrapped by
                        // ClickListenerFactory into a detail listener for the game's guid.
                        ClickButtonEvent gameNameEvent = new ClickButtonEvent("entertainment",
                                "entertainment_yiju_games",
                                "entertainment_yiju_games_list");
                        gameNameEvent.putBusinessInfo("game", bean.getGameName());
                        View.OnClickListener gameNameListener = ClickListenerFactory.createDetailListener(
                                bean.getGuid(), gameNameEvent
                        );


                        // The play count is turned into a string by appending "", so a numeric
                        // count of 12 becomes "12".
                        UGame game = new UGame(
                                bean.getIconUrl(),
                                bean.getDeveloperName(),
                                bean.getGameName(),
                                bean.getWeight(),
                                bean.getNote(),
                                bean.getGuid(),
                                "",
                                bean.getPlayCount() + "",
                                bean.getRecommend(),
                                gameNameListener);

                        mengGames.add(game);
                        // Appended after the leisure entries already in allGames; a second
                        // successful call would add the same games again, since only mengGames is
                        // cleared.
                        allGames.add(game);
                        // Lets the Leto duration listener name reports for these guids.
                        guidToName.put(bean.getGuid(), bean.getGameName());
                    }
                    // Both adapters are notified because mengGames and allGames both grew.
                    mengAdapter.setGames(mengGames);
                    mengAdapter.notifyDataSetChanged();
                    leisureMore2Adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onApiFailed(int code, String message) {
                if (com.blankj.utilcode.util.h.a(message)) {
                    message = "网络异常，请检查网络！";
                }
                ToastUtils.show(App.getContext(), message);
            }
        });
    }

    /**
     * Rebuilds leisureGames synchronously from CmGameSdk's game list and appends each game to
     * allGames and gameNames; an empty or null SDK list leaves leisureGames empty and the adapter
     * unnotified.
     */
    private void loadLeisureGames() {
        leisureGames.clear();
        // Read once per call; when the SDK has no list yet, the pull-to-refresh handler calls this
        // again because leisureGames is still empty.
        List<GameInfo> leisureList = CmGameSdk.getGameInfoList();
        if (leisureList != null && leisureList.size() > 0) {
            for (GameInfo info : leisureList) {
                ClickButtonEvent gameNameEvent = new ClickButtonEvent("entertainment",
                        "entertainment_yiju_games",
                        "entertainment_yiju_games_list");
                gameNameEvent.putBusinessInfo("game", info.getName());
                gameNameEvent.putBusinessInfo("game_type", "豹趣");
                View.OnClickListener gameNameListener = ClickListenerFactory.createGameListener(
                        info.getGameId(),
                        gameNameEvent);
                // The SDK's play number for the game is shown as text, separate from the recommend
                // value taken from recommendCounts.
                int recommend_cnt = CmGameSdk.getGamePlayNumbers(info.getGameId());


                // The recommend value defaults to 0 for ids missing from recommendCounts; for
                // example before the counts arrive every game gets 0, and after
                // loadRecommendCounts a game mapped to 3 gets 3.
                UGame game = new UGame(
                        info.getIconUrlSquare(),
                        "豹趣",
                        info.getName(),
                        info.getType(),
                        info.getSlogan(),
                        info.getGameId(),
                        "",
                        recommend_cnt + "",
                        recommendCounts.get(info.getGameId()) == null ? 0 : recommendCounts.get(info.getGameId()),
                        gameNameListener);
                leisureGames.add(game);
                allGames.add(game);
                // Lets gamePlayTimeCallback put the game's name in its report.
                gameNames.put(info.getGameId(), info.getName());
            }
            // Only leisureAdapter is notified here; callers that also need the two auto-scroll
            // strips redrawn notify their adapters themselves.
            leisureAdapter.setGames(leisureGames);
            leisureAdapter.notifyDataSetChanged();
            recyclerviewLeisureHomepage.setAdapter(leisureAdapter);

        }
    }

    /**
     * Clicks are only logged; the game listeners built in loadLeisureGames handle the actual
     * navigation.
     */
    @Override
    public void gameClickCallback(String gameId, String gameName) {
        Log.d("cmgamesdk_Main2Activity", gameName + "----" + gameId);

    }

    @Override
    public void gameExitInfoCallback(String gameId) {
        Log.d("cmgamesdk_Main2Activity", "gameExitInfoCallback: " + gameId);
    }

    /**
     * Reports only positive play times, named through gameNames; a game id not loaded by
     * loadLeisureGames is reported with a null name.
     */
    @Override
    public void gamePlayTimeCallback(String gameId, int playTimeInSeconds) {
        if (playTimeInSeconds > 0) {
            PlayTimeReporter.report(gameId, playTimeInSeconds, gameNames.get(gameId));
        }

        Log.d("cmgamesdk_Main2Activity", "play game ：" + gameId + "playTimeInSeconds : " + playTimeInSeconds);
    }

    @Override
    public void gameStateCallback(int gameState) {
        Log.d("cmgamesdk_Main2Activity", "gameStateCallback: " + gameState);
    }

    /**
     * The login info is deliberately kept out of the log line.
     */
    @Override
    public void onGameAccount(String loginInfo) {
        // 账号信息属于登录凭据，不写入日志
        Log.d("cmgamesdk_Main2Activity", "onGameAccount loginInfo received");

    }

    @Override
    public void onGameAdAction(String adInfo, int adType, int adAction, String adExtra) {
        Log.d("cmgamesdk_Main2Activity", "onGameAdAction gameId: " + adInfo + " adType: " + adType + " adAction: " + adAction + " adChannel: " + adExtra);
    }

    @Override
    public void onGameListReady() {
        Log.d("cmgamesdk_Main2Activity", "onGameListReady");
    }

    private BroadcastReceiver gameStateReceiver;

    /**
     * Listens on the local broadcast action "cmgamesdk_game_state" and only logs the extras it
     * carries; the int and long extras default to 0 when absent.
     */
    private void registerGameStateReceiver() {
        IntentFilter filter = new IntentFilter("cmgamesdk_game_state");
        // 注册广播接收者，监听游戏状态
        gameStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Log.i("cmgamesdk_Main2Activity", "GameStateBroadcast::" +
                        "gameId:" + intent.getStringExtra("game_id") +
                        " gameName:" + intent.getStringExtra("game_name") +
                        " gameType:" + intent.getIntExtra("game_type", 0) +
                        " gameState:" + intent.getStringExtra("game_state") +
                        " playTime：" + intent.getLongExtra("play_time", 0L));
            }
        };
        // Local registration delivers only broadcasts sent inside this app process; onDestroyView
        // unregisters it from the same manager.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(gameStateReceiver, filter);
    }


    // banner的设置及监听
    private void setupBanner() {
        //设置适配器、开始轮播
        banner.a(true)
                .a(1200L) //自动轮播时间间隔
                .a(indicatorView
                        .d(4).b(1.0f).a(2.0f)
                        .d(3.0f).c(2.0f).e(0.5f)
                        .b(Color.parseColor("#FFB527"))
                        .c(Color.parseColor("#FF5415")), false)
                .a(new ScaleInTransformer(0.8f)) //设置页面切换效果
                .a(DensityUtil.dpToPx(getContext(), 13.0), DensityUtil.dpToPx(getContext(), 7.0)) //设置页面左右间隔
                .a(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                    }

                    // Each scroll step forwards the page index and fractional offset to
                    // bannerBgContainer; any exception it throws is swallowed so scrolling
                    // continues.
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                        try {
                            bannerBgContainer.onPageScrolled(position, positionOffset);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
        // setupBanner is called again from requestRecommendGames once the banner lists are filled,
        // so the adapter and background are set again with the loaded data.
        banner.setAdapter(bannerAdapter);
        // The background is populated with one view per banner URL, starting at position 0; with
        // an empty URL list it gets a count of 0.
        bannerBgContainer.populate(bannerImageUrls.size(), 0, new BannerBgContainer.ViewFactory() {
            @Override
            public View createView(Context context, int position, int offscreenPageLimit, View convertView) {
                ImageView imageView;
                // A recycled view is reused when it is an ImageView; otherwise a new FIT_XY image
                // view is made, so each background fills its bounds.
                if (convertView instanceof ImageView) {
                    //noinspection ConstantConditions
                    imageView = (ImageView) convertView;
                } else {
                    imageView = new ImageView(context);
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                }
                final ImageView targetView = imageView;

                // The image is loaded as a bitmap for position, which must be a valid index into
                // bannerImageUrls.
                Glide.with(imageView).asBitmap()
                        .load(bannerImageUrls.get(position))
                        .into(new BitmapImageViewTarget(imageView) {

                            // Overriding onResourceReady replaces the target's default of showing
                            // the bitmap directly, so only the processed bitmap reaches the view.
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                                Bitmap bitmap = resource;
                                // 模糊处理后作为背景
                                bitmap = ImageUtils.a(bitmap, 1f, 25f);
                                targetView.setImageBitmap(bitmap);
                            }
                        });
                // The view is returned at once while Glide fills it later.
                return imageView;
            }
        });
    }


    /**
     * One handler for three "more" buttons, each opening its list activity with the current
     * section list.
     */
    @OnClick({R.id.recommend_more, R.id.recommend_more_meng, R.id.recommend_more_leisure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recommend_more:
                ClickButtonEvent recommendMore = new ClickButtonEvent("entertainment",
                        "entertainment_yiju_games",
                        "entertainment_yiju_games_moreCoin");
                UBTGlobal.getInstance().track(recommendMore);
                Intent intent = new Intent(getContext(), RecomendMoreActivity.class);

                Bundle bundle = new Bundle();
                // The raw cast works because recommendGames is always created as an ArrayList in
                // the constructors.
                bundle.putParcelableArrayList("list", (ArrayList) recommendGames);
                intent.putExtras(bundle);

                startActivity(intent);
                break;
            case R.id.recommend_more_meng:

                Intent mengIntent = new Intent(getContext(), MengMoreActivity.class);

                Bundle mengBundle = new Bundle();
                // Unlike the other two buttons, this one tracks no click event before opening the
                // activity.
                mengBundle.putParcelableArrayList("list", (ArrayList) mengGames);
                mengIntent.putExtras(mengBundle);

                startActivity(mengIntent);
                break;
            case R.id.recommend_more_leisure:
                ClickButtonEvent recommendMoreLeisure = new ClickButtonEvent("entertainment",
                        "entertainment_yiju_games",
                        "entertainment_yiju_games_moreLeisure");
                UBTGlobal.getInstance().track(recommendMoreLeisure);
                Intent leisureIntent = new Intent(getContext(), LeisureMoreActivity.class);
                // The count map is passed along as well so the next screen can read recommend
                // values; it goes as a Serializable extra, separate from the list bundle.
                leisureIntent.putExtra("small_map", (Serializable) recommendCounts);
                Bundle leisureBundle = new Bundle();
                leisureBundle.putParcelableArrayList("list", (ArrayList) leisureGames);
                leisureIntent.putExtras(leisureBundle);

                startActivity(leisureIntent);
                break;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind every @BindView field is null, so async callbacks arriving later must check
        // before touching views.
        unbinder.unbind();
        // Unregisters once and nulls the field, so a second onDestroyView does not unregister
        // again.
        if (gameStateReceiver != null) {
            LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(gameStateReceiver);
            gameStateReceiver = null;
        }

        // Each callback set in initView is removed here so the SDK stops calling a fragment whose
        // views are gone.
        CmGameSdk.removeGameClickCallback();
        // 清除悬浮视图
        CmGameSdk.setMoveView(null);
        // 移除游戏时长回调
        CmGameSdk.removeGamePlayTimeCallback();
        // 移除游戏广告回调
        CmGameSdk.removeGameAdCallback();
        // 移除游戏账号回调
        CmGameSdk.removeGameAccountCallback();
        // 移除游戏状态回调接口
        CmGameSdk.removeGameStateCallback();
        // 移除游戏退出回调
        CmGameSdk.removeGameExitInfoCallback();
        // 移除游戏列表就绪回调
        CmGameSdk.removeGameListReadyCallback();

    }


    @Override
    public void onPause() {
        super.onPause();
        // Any playing video is released whenever the fragment pauses; onResume brings back
        // lastPlayPosition.
        releaseVideo();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing and hiding emit the paired view and view-out events; the status bar mode is set
        // again only on show.
        if (!hidden) {
            PageViewEvent musicPageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_games");
            UBTGlobal.getInstance().track(musicPageViewEvent);
            StatusBarUtil.setStatusBarMode(getActivity(), false);
        } else {
            PageViewOutEvent musicPageViewOutEvent = new PageViewOutEvent("entertainment", "entertainment_yiju_games");
            UBTGlobal.getInstance().track(musicPageViewOutEvent);
        }
    }

    //获取并设置推荐游戏
    private void requestRecommendGames() {
        // Cleared here and again in onResponse, so a failed request leaves the banner with no data
        // and the refresh handler retries it.
        bannerGames.clear();
        bannerImageUrls.clear();
        // The request body is this map serialized to JSON by Gson, with the token added only for a
        // logged-in user.
        Map<String, String> params = new HashMap<>();
        params.put("action", "gaia.game.platform.gameinfo.queryRecommendGames");
        // 设置有token
        if (!com.blankj.utilcode.util.h.a(UserInfo.token)) {
            params.put("token", UserInfo.token);
        }
        a.g.a.a.b.c_2 requestBuilder = a.g.a.a.a_2.f();
        requestBuilder.a("https://api.gameportal.example/api");
        a.g.a.a.b.e postFormBuilder = (a.g.a.a.b.e) requestBuilder;
        postFormBuilder.b(new Gson().toJson(params));
        postFormBuilder.a(MediaType.parse("application/json; charset=utf-8"));
        // The response comes through JsonResponseCallback, split into onError and onResponse.
        postFormBuilder.a()
                .b(new JsonResponseCallback() {
                    // A disconnected device gets an extra network toast before the general failure
                    // toast, so in that case two toasts are shown.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 检查网络
                        if (!BaseActivity.isNetworkConnected(getActivity())) {
                            ToastUtils.show(getActivity(), "网络走丢了");
                        }
                        ToastUtils.show(App.getContext(), "请求失败");
                    }


                    @Override
                    public void onResponse(String response, int id) {
                        // Clearing again at the start of the response keeps entries from a
                        // concurrent earlier request out of the result.
                        bannerGames.clear();
                        bannerImageUrls.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            // getString returns the text of the data value, which is then parsed
                            // as a JSON array, so each element becomes one banner.
                            String data = object.getString("data");
                            JSONArray array = new JSONArray(data);
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject item = array.getJSONObject(i);
                                // Each element is converted to GameDataListBean by Gson from its
                                // JSON text.
                                GameDataListBean bean = new Gson().fromJson(String.valueOf(item), GameDataListBean.class);

                                ClickButtonEvent bannerEvent;
                                // Items of type "game" are tracked as list clicks with game name
                                // and developer; every other type is tracked as a banner click
                                // with its name and image URL.
                                if ("game".equals(bean.getType())) {
                                    bannerEvent = new ClickButtonEvent("entertainment",
                                            "entertainment_yiju_games",
                                            "entertainment_yiju_games_list");
                                    bannerEvent.putBusinessInfo("game", bean.getGameName());
                                    bannerEvent.putBusinessInfo("game_type", bean.getDeveloperName());
                                    // Items with an action not matched below get no listener from
                                    // this method.
                                    if ("h5_login".equals(bean.getAction())) {
                                        bean.setListener(ClickListenerFactory.createLoginListener(
                                                bean.getGameLink(),
                                                bean.getGameName(),
                                                bannerEvent));
                                    } else if ("h5_unlogin".equals(bean.getAction())) {
                                        bean.setListener(ClickListenerFactory.createUnloginListener(
                                                bean.getGameLink(),
                                                bean.getGameName(),
                                                bannerEvent));
                                    }
                                } else {
                                    // Non-game banners have the same two web actions plus one
                                    // native target.
                                    bannerEvent = new ClickButtonEvent("entertainment",
                                            "entertainment_yiju_games",
                                            "entertainment_yiju_games_banneryou");
                                    bannerEvent.putBusinessInfo("activity", bean.getGameName());
                                    bannerEvent.putBusinessInfo("image", bean.getIconUrl());
                                    if ("h5_login".equals(bean.getAction())) {
                                        bean.setListener(ClickListenerFactory.createLoginListener(
                                                bean.getGameLink(),
                                                bean.getGameName(),
                                                bannerEvent));
                                    } else if ("h5_unlogin".equals(bean.getAction())) {
                                        bean.setListener(ClickListenerFactory.createUnloginListener(
                                                bean.getGameLink(),
                                                bean.getGameName(),
                                                bannerEvent));
                                    } else if ("android_login".equals(bean.getAction())
                                            && "3".equals(bean.getGuid())) {
                                        //跳转 Flutter 任务页
                                        Intent intent = new Intent(getContext(), FlutterMoreTask.class);
                                        // The intent opens FlutterMoreTask with route "moreTask",
                                        // and only for action "android_login" with guid "3".
                                        intent.putExtra("route", "moreTask");
                                        bean.setListener(ClickListenerFactory.createIntentListener(
                                                intent,
                                                bannerEvent));
                                    }
                                }
                                // Every item's image URL and bean are appended in the same step,
                                // keeping bannerImageUrls and bannerGames aligned by index.
                                bannerImageUrls.add(bean.getIconUrl());
                                // 只有一张时重复一份，保证轮播
                                if (array.length() == 1) {
                                    // With exactly one item the URL and bean are added twice, so a
                                    // single banner A becomes the lists [A, A]; with two or more
                                    // items nothing is duplicated.
                                    bannerImageUrls.add(bean.getIconUrl());
                                    bannerGames.add(bean);
                                }
                                bannerGames.add(bean);

                            }
                            // The banner is set up only after the whole array parses; a parse
                            // error in any item skips this call and leaves the lists holding only
                            // the items added so far.
                            setupBanner();

                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    //刷新设置
    private void setupRefresh() {
        // The refresh listener reloads only the sections still empty; the small-game section is
        // not reloaded from here.
        pullLayout.a(new d() {
            @Override
            public void a(@NonNull j refreshLayout) {
                // An empty banner list triggers a new recommend request, which refills the banner
                // on success.
                if (bannerGames == null || bannerGames.size() == 0) {
                    requestRecommendGames();
                }
                // An empty recommend list triggers requestGameList, whose callbacks settle
                // pullLayout; with data present pullLayout is settled right here, and the other
                // reloads below never touch it.
                if (recommendGames == null || recommendGames.size() == 0) {
                    requestGameList();
                } else {
                    // 已有数据时直接结束刷新
                    pullLayout.e(true);

                }
                // Leisure games are read again from the SDK only when the list is still empty, for
                // example when the SDK list was not ready at initView.
                if (leisureGames == null || leisureGames.size() == 0) {
                    loadLeisureGames();
                }
                if (bigGames == null || bigGames.size() == 0) {
                    loadBigGames();
                }
            }
        });
    }

    /**
     * Turns each entry of the static gameList into a UGame appended to recommendGames; the caller
     * clears recommendGames first, since this method only appends.
     */
    private void buildGameList() {
        // The token is reloaded so the listener choice below reflects the current login state.
        UserInfo.load();
        for (int i = 0; i < gameList.size(); i++) {
            View.OnClickListener listener;
            // A logged-out user gets a listener that shows a login toast and opens LoginActivity
            // instead of the game.
            if (UserInfo.token.equals("")) {
                listener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ToastUtils.show(getContext(), "请先登录");
                        startActivity(new Intent(getContext(), LoginActivity.class));
                    }

                };
            } else {
                // A logged-in user gets a tracked listener that opens the game link set in
                // requestGameList.
                ClickButtonEvent moreEvent = new ClickButtonEvent("entertainment",
                        "entertainment_yiju_games",
                        "entertainment_yiju_games_list");
                moreEvent.putBusinessInfo("game", gameList.get(i).getGameName());
                moreEvent.putBusinessInfo("game_type", "多游");
                listener = ClickListenerFactory.createMoreGameListener(
                        gameList.get(i).getGameLink(),
                        moreEvent);
            }

            String gn = gameList.get(i).getGameName();
            // Names of recommended games longer than 7 characters are cut to their first 7; a
            // 10-character name with recommend 1 keeps 7 characters, while with recommend 0 it
            // stays whole.
            if (gameList.get(i).getRecommend() > 0 && gn.length() > 7) {
                gn = gn.substring(0, 7);
            }

            // The game link sits in the slot where the other loaders pass a guid or game id, and
            // the price becomes a string by appending "".
            UGame game = new UGame(
                    gameList.get(i).getIconUrl(),
                    gameList.get(i).getDeveloperName(),
                    gn,
                    gameList.get(i).getWeight(),
                    gameList.get(i).getNote(),
                    gameList.get(i).getGameLink(),
                    gameList.get(i).getPrice() + "",
                    gameList.get(i).getPlayCountDesc(),
                    gameList.get(i).getRecommend(),
                    listener);

            recommendGames.add(game);
        }
    }

    //请求游戏列表
    private void requestGameList() {
        // Both lists are cleared before the request, so while it runs the recommend section has no
        // data and a pull-to-refresh will request again.
        recommendGames.clear();
        gameList.clear();
        Map<String, String> params = new HashMap<>();
        params.put("action", "gaia.game.platform.gameinfo.queryGameList");
        a.g.a.a.b.c_2 requestBuilder = a.g.a.a.a_2.f();
        requestBuilder.a("https://api.gameportal.example/api");
        a.g.a.a.b.e postFormBuilder = (a.g.a.a.b.e) requestBuilder;
        postFormBuilder.b(new Gson().toJson(params));
        postFormBuilder.a(MediaType.parse("application/json; charset=utf-8"));
        // Same posting path as requestRecommendGames, with only the action parameter in the JSON
        // body.
        postFormBuilder.a()
                .b(new JsonResponseCallback() {
                    // On failure pullLayout is settled and the failure toasts are shown; any
                    // exception from pullLayout, for example after unbind, is ignored.
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // 检查网络
                        if (!BaseActivity.isNetworkConnected(getActivity())) {
                            ToastUtils.show(getActivity(), "网络走丢了");
                        }
                        DelayUtils.dismiss();
                        try {
                            pullLayout.e(false);
                        } catch (Exception ex) {
                        }
                        ToastUtils.show(App.getContext(), "请求失败");

                    }

                    @Override
                    public void onResponse(String response, int id) {


                        // The lists are cleared again when the response arrives, so entries from
                        // an earlier overlapping request are dropped.
                        gameList.clear();
                        recommendGames.clear();
                        try {
                            JSONObject object = new JSONObject(response);
                            // The data value is read as text and parsed as an array, as in
                            // requestRecommendGames.
                            String data = object.getString("data");
                            JSONArray array = new JSONArray(data);
                            for (int i = 0; i < array.length(); i++) {

                                JSONObject item = array.getJSONObject(i);
                                GameDataListBean bean = new Gson().fromJson(String.valueOf(item), GameDataListBean.class);
                                // The server's game link is replaced by a detail-page address
                                // ending with the bean's guid, which buildGameList later uses as
                                // the click target.
                                String gameUrl = "https://m.gameportal.example/AppGame5/latest/index.html#/detail/" + bean.getGuid();
                                bean.setGameLink(gameUrl);
                                gameList.add(bean);

                            }
                            // Sorting relies on GameDataListBean's own ordering, so the list order
                            // follows its compareTo.
                            Collections.sort(gameList);

                            DelayUtils.dismiss();
                            try {
                                pullLayout.e(true);
                                // The recommend block becomes visible even when the list is empty;
                                // only fhShowData is hidden in that case.
                                recommendLinearLayout.setVisibility(View.VISIBLE);
                            } catch (Exception e) {
                            }

                            // An empty array shows a no-data toast and hides fhShowData instead of
                            // building items.
                            if (gameList.size() > 0) {

                                // buildGameList must run after gameList is filled and sorted,
                                // since it copies that order into recommendGames.
                                buildGameList();

                                try {
                                    fhShowData.setVisibility(View.VISIBLE);
                                } catch (Exception ex) {
                                }

                                homeAdapter.setGames(recommendGames);
                                homeAdapter.notifyDataSetChanged();
                                recyclerviewHomepage.setAdapter(homeAdapter);
                            } else {
                                ToastUtils.show(App.getContext(), "没有获取到数据");


                                try {
                                    fhShowData.setVisibility(View.GONE);
                                } catch (Exception e) {
                                }
                            }

                        } catch (Exception e) {
                            // A parse error dismisses the delay dialog and prints the error; the
                            // lists keep whatever was added before the failure.
                            DelayUtils.dismiss();
                            e.printStackTrace();
                        }

                    }
                });
    }

    /**
     * Adds each game's recommend value under its guid to the shared map without clearing it, so
     * later values overwrite earlier ones. Leisure items already built are then rebuilt.
     */
    private void loadRecommendCounts() {
        // The request sets no developer guid, unlike loadMengGames.
        SmallGameRequest sgRequest = new SmallGameRequest();
        ApiService apiService = ApiClient.INSTANCE.create(ApiService.class);
        apiService.getSmallGames(sgRequest).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiCallback<List<GameDataListBean>>() {

            @Override
            public void onApiSuccess(List<GameDataListBean> body) {
                Log.d("onApiSuccess=", JsonUtils.toJson(body));
                if (body != null && body.size() > 0) {
                    for (GameDataListBean bean : body) {
                        // A guid that appears twice keeps its last recommend value, since put
                        // replaces the earlier one.
                        recommendCounts.put(bean.getGuid(), bean.getRecommend());
                    }
                    // Leisure games built before the counts arrived are rebuilt with them, unless
                    // onDestroyView has already unbound the views.
                    if (recyclerviewLeisureHomepage != null) {
                        // Old leisure entries must leave allGames before loadLeisureGames clears
                        // leisureGames; after that clear removeAll would find nothing to match,
                        // and allGames would hold each leisure game twice.
                        allGames.removeAll(leisureGames);
                        loadLeisureGames();
                        leisureMoreAdapter.notifyDataSetChanged();
                        leisureMore2Adapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onApiFailed(int code, String message) {
                if (com.blankj.utilcode.util.h.a(message)) {
                    message = "网络异常，请检查网络！";
                }
                ToastUtils.show(App.getContext(), message);
            }
        });
    }

}
