/*
 * The fragment drives the "mine" page, and nearly every path starts by reading the token from the
 * "sp_user_data" prefs file, where an empty value means logged out. On each resume it loads the
 * banner, then either shows the login layout or shows the user layout and requests user info,
 * played games and task data. All replies are observed on the main thread and written straight
 * into the binding views. The fragment's gameList is the same list the adapter draws, and
 * scrolledDown is written by onScrolled and read by onScrollStateChanged. Most entry rows send a
 * logged-out user to LoginActivity instead of their target.
 */
package app.gamecenter.mine;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ApiObserver;
import app.base.ui.BaseBindingFragment;
import app.databinding.MinePageBinding;
import app.event.FlagEvent;
import app.dorbelix.dialog.GameTaskDialog;
import app.dorbelix.dialog.GameTaskHelper;
import app.dorbelix.util.ChannelUrlUtils;
import app.dorbelix.util.DateUtil;
import app.game.adapter.PcGameAdapter;
import app.home.HomeNavigator;
import app.share.ShareDialog;
import app.game.launch.GameTaskManager;
import app.ubt2.UbtManager;
import app.util.ApkDownloadManager;
import app.util.ClickThrottle;
import app.util.DpUtils;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.WebNavigator;

import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.StringUtils;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.activity.DownloadGameListActivity;
import com.dravarix.game.yiju.activity.LoginActivity;
import com.dravarix.game.yiju.activity.PlayedGameListActivity;
import com.dravarix.game.yiju.activity.SetupActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.BannerClickReq;
import com.dravarix.game.yiju.net.request.NewBannerReq;
import com.dravarix.game.yiju.net.request.PlayGameReq;
import com.dravarix.game.yiju.net.request.UserReq;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import lib.image.loader.ImageLoader;
import lib.image.loader.ImageRequest;
import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Page fragment whose views come from MinePageBinding; loadGameList expects initViewData to have
 * created the adapter first.
 */
public class MinePageFragment extends BaseBindingFragment<MinePageBinding> {
    /**
     * The adapter receives this same list instance, and loadGameList refills it in place, so the
     * list and the adapter never diverge.
     */
    public List<GameInfo> gameList = new ArrayList<>();
    /**
     * Stays null until initViewData builds it around gameList.
     */
    public PcGameAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.mine_page;
    }

    /**
     * Sends the stored token and, on success, caches the whole user object as JSON plus its guid
     * in the same prefs file, then fills the nickname and coin views.
     */
    public final void loadUserInfo() {
        UserReq userReq = new UserReq();
        // A missing key yields an empty string, so the request still goes out with an empty token.
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        userReq.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getUserConfig(userReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<UserInfo>() {
                    @Override
                    public void onApiSuccess(UserInfo data) {
                        Log.e("onApiSuccess user=", JsonUtils.INSTANCE.toJsonByHelper(data));
                        if (data != null) {
                            // 用户信息，保存到sp,其中token已经保存
                            PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("user_info", JsonUtils.INSTANCE.toJsonByHelper(data));
                            PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("helloUserGuid", data.getHelloUserGuid());

                            // Any exception while writing the views is dropped, and the prefs
                            // writes above still stand.
                            try{
                                binding.nickNameText.setText(data.getNickName());
                                // Appending an empty string turns the coin value into a String, so
                                // setText shows it as text; an int passed directly would pick the
                                // resource-id overload.
                                binding.goldCoinText.setText(data.getGoldCoin() + "");
                            }catch(Exception e){

                            }
                        }
                    }

                    @Override
                    public void notLoginOrTokenInvalid() {
                        // With no stored token the user was never logged in, so an invalid-token
                        // reply triggers no toast and no logout; only a rejected stored token
                        // leads to the expiry toast and logout.
                        if (StringUtils.isEmpty(PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", ""))) {
                            return;
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), "登录过期请重新登录！");
                        logout();
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // The same network toast is shown whatever code and message the failure
                        // carries.
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), "网络异常，请检查网络！");
                    }
                });
    }

    /**
     * Clears the entire prefs file, which holds the token, cached user info, guid and the stored
     * exchange date, so the next login starts with no stored date and the exchange check runs
     * again. It then posts FlagEvent(true) on the default EventBus and opens LoginActivity.
     */
    public final void logout(){
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").clear();
        FlagEvent busInfo = new FlagEvent(true);
        EventBus.getDefault().post(busInfo);
        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * Requests the played games with recommendation turned on and shows or hides the played-games
     * section based on whether the reply holds any entries.
     */
    public final void loadGameList() {
        // 发送请求，获取我的游戏
        PlayGameReq playGameReq = new PlayGameReq();
        playGameReq.setCanRecommend(true);
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        playGameReq.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class).playGame(playGameReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> data) {

                        // A null list and an empty list both take the else branch and hide the
                        // section.
                        if (data.getList() != null && data.getList().size() > 0) {
                            //有游戏
                            // 显示游戏列表
                            try {
                                binding.playedGameLayout.setVisibility(View.VISIBLE);
                                // The list is cleared before the copy, so the games from an
                                // earlier response are replaced rather than added to;
                                // notifyDataSetChanged then redraws every row.
                                gameList.clear();
                                gameList.addAll(data.getList());
                                adapter.setGames(gameList);
                                adapter.notifyDataSetChanged();
                            } catch (Exception e) {
                            }
                        } else {
                            // 没有游戏, 隐藏游戏列表
                            try {
                                binding.playedGameLayout.setVisibility(View.GONE);
                            } catch (Exception e) {
                            }
                        }
                    }

                    @Override
                    public void notLoginOrTokenInvalid() {
                        // 用户没有登录或者token失效
                        if (StringUtils.isEmpty(PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", ""))) {
                            return;
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), "登录过期请重新登录！");
                        logout();
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // 请求异常
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), "网络异常，请检查网络！");
                    }
                });
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // A show/hide transaction calls onHiddenChanged instead of onResume, so page-view tracking
        // and the download count are also handled here. The label shows the count only when it
        // is positive.
        if (!hidden) {
            // Uses the same category and page pair as the view event sent in initViewData, so each
            // time the page is shown again it counts as one more view.
            PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_app_pc");
            UbtManager.getInstance().track(pageViewEvent);
            long mGamesDownloading = ApkDownloadManager.countGamesDownloading();
            if (mGamesDownloading > 0) {
                binding.downloadManagerText.setText("下载管理 (" + mGamesDownloading + ")");
            } else {
                binding.downloadManagerText.setText("下载管理");
            }
        } else {
            PageViewOutEvent pageViewOutEvent = new PageViewOutEvent("entertainment", "entertainment_app_pc");
            UbtManager.getInstance().track(pageViewOutEvent);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        // The banner loads before the login check, so logged-out users see it too; loadBanner
        // leaves the empty token off the request.
        loadBanner(token);
        if (StringUtils.isEmpty(token)) {
            // 用户未登录，显示登录按钮
            binding.userInfoLayout.setVisibility(View.GONE);
            binding.loginLayout.setVisibility(View.VISIBLE);
            binding.playedGameLayout.setVisibility(View.GONE);

        } else {
            // 用户已经登录，显示用户信息
            binding.loginLayout.setVisibility(View.GONE);
            binding.userInfoLayout.setVisibility(View.VISIBLE);
            // 加载用户信息
            loadUserInfo();
            // 加载游戏列表
            loadGameList();
            // Runs the task-center load with the same token on each resume; neither callback
            // changes any view of this fragment.
            GameTaskManager.getInstance().loadTaskCenter(token, new GameTaskManager.TaskCallback() {
                @Override
                public void onComplete() {


                }
                @Override
                public void onIncomplete() {
                    String time=PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getStringOrNull("sp_exchange_point");
                    if (StringUtils.isEmpty(time)){

                    }else if (time.equals(DateUtil.getToday())){

                    }
                }
            });
            String lastTime=PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getStringOrNull("sp_exchange_point");
            // Task refresh runs only when the stored exchange date is missing or differs from
            // today. Opening the redeem center writes today's date, so after that visit the
            // refresh is skipped for the rest of the day. The check is a plain string comparison,
            // so it depends on DateUtil.getToday returning the same format that was written.
            if (StringUtils.isEmpty(lastTime) || !lastTime.equals(DateUtil.getToday())){
                // Reached at most once per calendar day after the redeem center has written
                // today's date, and on every resume before that.
                GameTaskManager.getInstance().checkExchange(token, new GameTaskManager.TaskCallback() {
                    @Override
                    public void onComplete() {



                    }
                    @Override
                    public void onIncomplete() {

                    }
                });
            }
        }
        // Refreshed on every resume; for example 3 active downloads give "下载管理 (3)", and 0
        // restores the plain label.
        long mGamesDownloading = ApkDownloadManager.countGamesDownloading();
        if (mGamesDownloading > 0) {
            binding.downloadManagerText.setText("下载管理 (" + mGamesDownloading + ")");
        } else {
            binding.downloadManagerText.setText("下载管理");
        }
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // One span with horizontal orientation gives a single row that scrolls sideways.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        gridLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        adapter = new PcGameAdapter(gameList, getActivity());
        binding.gameRecyclerView.setLayoutManager(gridLayoutManager);
        binding.gameRecyclerView.setAdapter(adapter);
        // The list then takes no part in nested scrolling with its parent.
        binding.gameRecyclerView.setNestedScrollingEnabled(false);
        binding.gameRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            // When scrolling stops, opens the full played-games list only if the last movement
            // went toward the end, there are at least 6 items, and the last item is fully visible.
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_DRAGGING://用户手指按在屏幕上，无论是否滑动
                        break;
                    case RecyclerView.SCROLL_STATE_IDLE://屏幕处于静止状态
                        if (scrolledDown == false) {
                            // 第一次加载时，list可能填满屏幕，不能直接跳转
                            return;
                        }
                        // Example: with 5 games the list never triggers navigation, however far it
                        // is dragged.
                        if (adapter.getItemCount() < 6) {
                            // 展示不满一页，不跳转
                            return;
                        }
                        // 滑动到最后一项时，跳转到玩过的游戏列表
                        LinearLayoutManager llm = (LinearLayoutManager) recyclerView.getLayoutManager();
                        //计算的是最后一个完全可见的item的position
                        int lastVisibleItem = llm.findLastCompletelyVisibleItemPosition();
                        //最后一个item的position
                        int visibleItemCount = llm.getItemCount() - 1;
                        // Example with 8 items: the last index is 7, so navigation happens only
                        // when item 7 is fully on screen; -1, returned when no item is fully
                        // visible, never matches.
                        if (lastVisibleItem == visibleItemCount) {
                            //表示已经滑动到了最后；
                                Intent intent = new Intent(getActivity(), PlayedGameListActivity.class);
                                getActivity().startActivity(intent);
                        }
                        break;
                    default:
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // A dx of zero counts as movement toward the end; RecyclerView also calls this
                // with 0,0 after a layout pass, which sets the flag to true.
                if (dx < 0) {
                    // 向右滑动，不触发
                    scrolledDown = false;
                } else {
                    // 向左滑动，触发
                    scrolledDown = true;
                }
            }
        });

        // 登录按钮
        binding.loginButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Drops the click when the throttle, given 1000, reports it as a rapid repeat.
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), LoginActivity.class);
                startActivity(intent);
            }
        });

        // 意见反馈
        binding.feedbackView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                // 用户未登录时跳转登录页面
                String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(token)) {
                    Intent intent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // 打开意见中心
                    String opinionUrl = "https://support.qq.com/product/YOUR_PRODUCT_ID";
                    // The feedback page opens before the click is tracked, and the click is
                    // tracked only for logged-in users.
                    WebNavigator.openWebPage(getActivity(), opinionUrl);
                    // 打开反馈中心页面
                    ClickButtonEvent clickOpinionEvent = new ClickButtonEvent("entertainment", "entertainment_app_pc", "entertainment_app_pc_opinion");
                    UbtManager.getInstance().track(clickOpinionEvent);
                }
            }
        });

        // 进入我的主页
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_app_pc");
        // Runs once when the view data is set up; later reappearances are tracked in
        // onHiddenChanged.
        UbtManager.getInstance().track(pageViewEvent);
    }

    @Override
    public void initView() {
//        用户未登录时，点击以下入口跳转到登录页面
//        点击任务中心
        binding.taskCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(token)) {
                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                } else {
                    // Opens the task dialog for the current token; on close a ShareDialog follows,
                    // and on dismiss the task center and user info are reloaded, so the coin count
                    // reflects work done in the dialog.
                    GameTaskDialog gameTaskDialog = new GameTaskDialog(getActivity(), token, true, "1","我的");
                    gameTaskDialog.setListener(new GameTaskDialog.GameTaskCallback() {
                        @Override
                        public void onCountdown(long second) {

                        }

                        @Override
                        public void onClose() {
                            new ShareDialog(getContext()).show();
                        }

                        @Override
                        public void onTasksReady(GameTaskRes gameTaskRes) {
                            // Here this is the anonymous GameTaskCallback, not the fragment, so
                            // the helper receives the callback itself.
                            GameTaskHelper.forwardTasks(this,gameTaskRes);

                        }
                    });
                    gameTaskDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Uses the token captured at click time; no check is made on whether
                            // it is still stored.
                            GameTaskManager.getInstance().loadTaskCenter(token, new GameTaskManager.TaskCallback() {
                                @Override
                                public void onComplete() {

                                }

                                @Override
                                public void onIncomplete() {
                                    String time=PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getStringOrNull("sp_exchange_point");
                                    if (StringUtils.isEmpty(time)){

                                    }else if (time.equals(DateUtil.getToday())){

                                    }
                                }
                            });
                            // Refreshes the nickname and coin views after the dialog closes.
                            loadUserInfo();
                        }
                    });
                    gameTaskDialog.show();
                    // 任务中心埋点
                    ClickButtonEvent clickOpinionEvent =new  ClickButtonEvent("entertainment","entertainment_app_pc","entertainment_app_pc_taskCenter");
                                // Tracked right after the dialog is shown, whether or not the user
                                // acts in it.
                                UbtManager.getInstance().track(clickOpinionEvent);

                }
            }
        });

//        点击兑换中心
        binding.redeemCenterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(token)) {

                        Intent intent = new Intent(getActivity(), LoginActivity.class);
                        startActivity(intent);

                } else {
                    ClickButtonEvent clickRedeemCenterEvent =new  ClickButtonEvent("entertainment","entertainment_app_pc","entertainment_app_pc_redeemCenter");
                    UbtManager.getInstance().track(clickRedeemCenterEvent);
                    // When the value is missing or differs from today, today's date is written;
                    // when it already equals today it is left alone. Either way, the key holds
                    // today's value after this block, so onResume skips checkExchange until the
                    // date changes.
                    String lastTime=PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getStringOrNull("sp_exchange_point");
                    if (StringUtils.isEmpty(lastTime)){
                        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").
                                putString("sp_exchange_point", DateUtil.getToday());
                    }else if (lastTime.equals(DateUtil.getToday())){

                    }else {
                        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").
                                putString("sp_exchange_point", DateUtil.getToday());
                    }
                    String url = "https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/excCenter";
                    // ChannelUrlUtils adds channel information to the page address before it is
                    // opened; the same is done for the record and coin pages.
                    WebNavigator.openWebPage(getActivity(), ChannelUrlUtils.appendChannel(url));


                }
            }
        });

//        点击兑换记录
        binding.redeemRecordView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                // Despite its name, this holds the token, and it is used only for the logged-in
                // check.
                String userId = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    String url = "https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/excRecord";
                    WebNavigator.openWebPage(getActivity(), ChannelUrlUtils.appendChannel(url));
                }
            }
        });

//        点击金币明细
        binding.coinDetailView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                String userId = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    //  金币详情entertainment_app_pc_coinDetail
                    ClickButtonEvent clickCoinDetailEvent =new  ClickButtonEvent("entertainment","entertainment_app_pc","entertainment_app_pc_coinDetail");
                    // This row and the my-coin row open the same page but send different click
                    // events, so the two can be told apart in tracking.
                    UbtManager.getInstance().track(clickCoinDetailEvent);
                    String url = "https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/integral";
                    WebNavigator.openWebPage(getActivity(), ChannelUrlUtils.appendChannel(url));
                }
            }
        });

//        点击我的金币entertainment_app_pc_coin
        binding.myCoinView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                String userId = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    //  我的entertainment_app_pc_coin
                    ClickButtonEvent clickMyCoinEvent =new  ClickButtonEvent("entertainment","entertainment_app_pc","entertainment_app_pc_coin");
                    UbtManager.getInstance().track(clickMyCoinEvent);
                    String url = "https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/integral";
                    WebNavigator.openWebPage(getActivity(), ChannelUrlUtils.appendChannel(url));
                }
            }
        });

//        点击设置
        binding.setupView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                String userId = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(userId)) {
                    Intent intent = new Intent(getActivity(), LoginActivity.class);
                    startActivity(intent);
                } else {
                    // Settings is also gated on login; logged-out users get LoginActivity.
                    Intent intent = new Intent(getActivity(), SetupActivity.class);
                    startActivity(intent);
                }
            }
        });
        long mGamesDownloading = ApkDownloadManager.countGamesDownloading();
        if (mGamesDownloading > 0) {
            // Only a positive count changes the label here; otherwise the layout's own text stays
            // until onResume sets it.
            binding.downloadManagerText.setText("下载管理 (" + mGamesDownloading + ")");
        }
        binding.downloadManagerText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (ClickThrottle.isRapidClick(1000)) {
                    return;
                }
                Intent intent = new Intent(getActivity(), DownloadGameListActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * Asks for banner content at the "MY_PAGE_AD" position, adding the token only when one is
     * stored.
     */
    public final void loadBanner(String token) {
        NewBannerReq newBannerReq = new NewBannerReq("MY_PAGE_AD");
        if (!TextUtils.isEmpty(token)) {
            newBannerReq.setToken(token);
        }
        AppGameNetClient.INSTANCE.getService(PortalService.class).queryBannerContent(newBannerReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<NewBannerRes>>() {

                    @Override
                    public void onApiSuccess(List<NewBannerRes> data) {
                        super.onApiSuccess(data);
                        // A null or empty reply returns early, leaving the banner view as it was.
                        if (data == null || data.size() == 0) {
                            return;
                        }
                        // If the binding is null, the reply is dropped without touching any view.
                        if (binding != null) {
                            // 显示banner
                            binding.bannerImage.setVisibility(View.VISIBLE);
                            ViewGroup.LayoutParams layoutParams = binding.bannerImage.getLayoutParams();
                            String msg = "bannerWidth=" + layoutParams.width;
                            // Height is the screen width less 24 dp, scaled by 90/351. Example: at
                            // 1080 px wide with 24 dp = 72 px, 1008*90/351 = 258.46, which is
                            // truncated to 258 px.
                            layoutParams.height = (int)((ScreenUtils.getScreenWidth() - SizeUtils.dp2px(24.0F))*90/351.f);
                            binding.bannerImage.setLayoutParams(layoutParams);
                            // Only the first banner in the reply is displayed.
                            NewBannerRes banner =  data.get(0);
                            // 加载banner
                            ImageRequest imageRequest = ImageLoader.with(getActivity()).load(banner.getImageUrl());
                            // Both caches are disabled, so the image is fetched again on each
                            // load.
                            imageRequest.disableDiskCache();
                            imageRequest.disableMemoryCache();
                            imageRequest.setAnimated(false);
                            // All four corners are rounded by 8 dp, converted to pixels first.
                            imageRequest.transform(new RoundCornersTransformation(getActivity(), DpUtils.dpToPx(8.0F), RoundCornersTransformation.CornerType.ALL));
                            imageRequest.into(binding.bannerImage);
                            // 点击跳转
                            binding.bannerImage.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    // Reports the click with the banner's click id; the reply is
                                    // not observed or used.
                                    AppGameNetClient.INSTANCE.getService(PortalService.class)
                                            .bannerClick(new BannerClickReq(banner.getClickId()))
                                            .subscribe();

                                    // Link type 1 starts the banner's game; types 2 and 3 go to
                                    // the navigator with their type, location and url. Any other
                                    // type only sends the click report.
                                    if (banner.getLinkType() == 1) {
                                        // 开启游戏
                                        HomeNavigator.startGame(getActivity(), banner.getGameInfo());
                                    } else if (banner.getLinkType()== 2) {
                                        HomeNavigator.openTaskCenter(getContext(), banner.getLinkType(), banner.getLinkLocation(), banner.getLinkUrl());
                                    } else if (banner.getLinkType() == 3) {
                                        HomeNavigator.openTaskCenter(getActivity(), banner.getLinkType(), banner.getLinkLocation(), banner.getLinkUrl());
                                    }
                                }
                            });
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // Failures go only to the base observer; unlike the other requests, no
                        // toast is shown.
                        super.onApiFailed(code, msg);
                    }
                });


    }

    /**
     * Starts false, so an idle event before any scroll cannot open the played-games list.
     */
    public boolean scrolledDown = false;
}
