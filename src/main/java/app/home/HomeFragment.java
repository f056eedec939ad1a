/*
 * Shows the home feed: a refreshable RecyclerView whose HeaderFooterAdapter holds home-page
 * modules, plus a top floating view and a bottom float view filled from banner queries. initView
 * builds the adapter, creates homeHelper, shows any cached module list from preferences, then
 * starts a refresh whose onRefresh calls requestHomeData. Each fresh module list replaces the
 * shown one and is written back to the same cache on a background executor. The floating view's
 * text comes from TaskHintManager, and a tap on it follows topBanner, which requestHomeData
 * stores. EventBus events, registered in initViewData and unregistered in onDestroy, re-request
 * data, open the task dialog or reload the hint text.
 */
package app.home;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import app.R;
import app.api.callback.ApiObserver;
import app.base.ui.BaseBindingFragment;
import app.base.ui.ResultCallback;
import app.adapter.delegate.HeaderFooterAdapter;
import app.core.AppContext;
import app.databinding.AbstractBottomFloatBinding;
import app.event.FlagEvent;
import app.dorbelix.dialog.GameTaskDialog;
import app.values.BooleanValue;
import app.values.IntValue;
import app.dorbelix.util.DateUtil;
import app.home.module.BannerSectionAdapter;
import app.home.module.FooterAdapter;
import app.home.module.GridModuleDelegate;
import app.home.module.HomeGroupBinder;
import app.home.module.HomeR2C3Binder;
import app.home.module.HomeR3C1Binder;
import app.home.module.MatrixSectionAdapter;
import app.home.module.NotifyBinder;
import app.home.module.OneLineModuleDelegate;
import app.home.module.PlayedBinder;
import app.home.module.RecommendSectionAdapter;
import app.home.module.ThreeGameModuleDelegate;
import app.share.ShareDialog;
import app.ubt2.UbtManager;
import app.util.ClickThrottle;
import app.util.ExecutorHolder;
import app.util.JsonUtils;
import app.util.JsonUtils2;
import app.util.PrefsHelper;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.activity.LoginActivity;
import com.dravarix.game.yiju.activity.SearchActivity;
import com.dravarix.game.yiju.base.HBLinearLayoutManager;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.BannerClickReq;
import com.dravarix.game.yiju.net.request.NewBannerReq;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.tencent.mm.opensdk.utils.Log;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeFragment extends BaseBindingFragment<AbstractBottomFloatBinding> implements OnRefreshListener {

    /**
     * Created in initView; while it is null, requestHomeData drops the loaded module list without
     * showing or caching it.
     */
    public HeaderFooterAdapter adapter;
    /**
     * Source of the module list; it must be set before requestHomeData runs, because that method
     * dereferences it.
     */
    public HomePageRepository homeHelper;
    /**
     * Created at the end of initView; shown when the task dialog closes, but only if it already
     * exists.
     */
    public ShareDialog bannerHelper;
    /**
     * First ADVERTISEMENT banner from the last non-empty query; null until then, in which case a
     * tap on the floating view only logs the tap.
     */
    public NewBannerRes topBanner;


    @Override
    public int getLayoutId() {
        return R.layout.fragment_game_home;
    }

    /**
     * Logs a page-view event on every return to visibility and re-reads the hint text from
     * TaskHintManager for the floating view.
     */
    @Override
    public void onUserVisible() {
        super.onUserVisible();
        PageViewEvent pageEvent = new PageViewEvent("entertainment", "entertainment_app_home");
        UbtManager.getInstance().track(pageEvent);
        refreshFloatDesc();
    }

    /**
     * Pairs with onUserVisible, logging the page-leave event with the same category and page
     * names.
     */
    @Override
    public void onUserInvisible() {
        super.onUserInvisible();
        PageViewOutEvent pageOutEvent = new PageViewOutEvent("entertainment", "entertainment_app_home");
        UbtManager.getInstance().track(pageOutEvent);
    }

    public final void initBannerHelper() {
        bannerHelper = new ShareDialog(getContext());
    }

    /**
     * Reads the JSON list that requestHomeData saves under the same preferences file and key, so
     * the list can appear before the network answers. If the stored value is absent or the parser
     * returns null, the adapter is left untouched.
     */
    public final void loadHomeCache() {
        String homeCache = PrefsHelper.open(getActivity(), "http_data_cache")
                .getStringOrNull("home_http_data");
        List<HomePageModel> data = JsonUtils2.fromJsonList(homeCache, HomePageModel.class);
        if (data != null) {
            adapter.setDataItems(data);
            // The same two calls as in onNext, so cached and fresh lists end with the same footer
            // row.
            adapter.setFooterItem("footer");
        }
    }

    /**
     * Starts up to three independent requests: the module list, the ADVERTISEMENT banner for the
     * top floating view and the BOTTOM_TAB banner. Only the module list drives the refresh
     * indicator; banner results update their views whenever they arrive.
     */
    public final void requestHomeData() {
        // An empty token means no login; the banner requests are then sent without a token.
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data")
                .getString("token", "");
        homeHelper.loadHomePage().subscribe(new Observer<List<HomePageModel>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
            }

            @Override
            public void onNext(List<HomePageModel> models) {
                Log.i("requestData", "size=" + models.size());
                // adapter stays null only when initView returned early or has not yet run.
                if (adapter != null) {
                    adapter.setDataItems(models);
                    adapter.setFooterItem("footer");
                    // Serialising and writing the cache run on the shared executor, off the
                    // callback thread; the saved value is exactly the list just shown, which
                    // loadHomeCache reads on the next start.
                    ExecutorHolder.getExecutor().submit(new Runnable() {
                        @Override
                        public void run() {
                            PrefsHelper.open(getActivity(), "http_data_cache")
                                    .putString("home_http_data", JsonUtils2.toJson(models));
                        }
                    });
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                // Both onError and onComplete call refreshLayout.finishRefresh(), so whichever ends
                // the stream makes that call.
                binding.refreshLayout.finishRefresh();
                // Only connection failures show a toast; any other error just ends the refresh
                // after printing its trace.
                if (e instanceof ConnectException) {
                    ToastUtils.showShort("网络开小差了");
                }
            }

            @Override
            public void onComplete() {
                binding.refreshLayout.finishRefresh();
            }
        });

        // Top floating-view banner, requested by the ADVERTISEMENT position name.
        NewBannerReq newBannerReq = new NewBannerReq("ADVERTISEMENT");
        if (!TextUtils.isEmpty(token)) {
            newBannerReq.setToken(token);
        }
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryBannerContent(newBannerReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<NewBannerRes>>() {
                    @Override
                    public void onApiSuccess(List<NewBannerRes> newBannerRes) {
                        super.onApiSuccess(newBannerRes);
                        // A null or empty list leaves the floating view and topBanner as they
                        // were, so a banner from an earlier refresh stays active.
                        if (newBannerRes == null || newBannerRes.size() == 0)
                            return;
                        // Only the first banner in the list is used.
                        NewBannerRes banner = newBannerRes.get(0);
                        if (!app.util.StringUtils.isListEmpty(newBannerRes)) {
                            binding.floatingView.setVisibility(View.VISIBLE);
                            topBanner = banner;
                            binding.floatingView.setDesc(banner.getName());
                            binding.floatingView.setImageUrl(banner.getImageUrl());
                        } else {
                            binding.floatingView.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        super.onApiFailed(code, message);
                    }
                });

        // The bottom banner is requested only when the stored bottom_banner value is empty or
        // differs from DateUtil.getCurrentDate(); a stored value equal to the current date skips
        // the request and leaves bottomFloatView as it is.
        String bottom_banner = getActivity().getSharedPreferences("sp_user_data", Context.MODE_PRIVATE)
                .getString("bottom_banner", "");
        if (TextUtils.isEmpty(bottom_banner) || !bottom_banner.equals(DateUtil.getCurrentDate())) {
            NewBannerReq req = new NewBannerReq("BOTTOM_TAB");
            if (!TextUtils.isEmpty(token)) {
                req.setToken(token);
            }
            AppGameNetClient.INSTANCE.getService(PortalService.class)
                    .queryBannerContent(req)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new ApiObserver<List<NewBannerRes>>() {
                        @Override
                        public void onApiSuccess(List<NewBannerRes> bannerList) {
                            super.onApiSuccess(bannerList);
                            // Non-empty result shows the first banner and binds its click; an
                            // empty or null result hides the view.
                            if (bannerList != null && bannerList.size() != 0) {
                                NewBannerRes banner = bannerList.get(0);
                                binding.bottomFloatView.setVisibility(View.VISIBLE);
                                binding.bottomFloatView.setBannerUrl(banner.getImageUrl());
                                binding.bottomFloatView.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {

                                        // The click is reported fire-and-forget with the banner's
                                        // click id before any navigation, and the reply is
                                        // ignored.
                                        AppGameNetClient.INSTANCE.getService(PortalService.class)
                                                .bannerClick(new BannerClickReq(banner.getClickId()))
                                                .subscribe();
                                        // linkType 1 launches the banner's game; 2 and 3 both go
                                        // through HomeNavigator.openTaskCenter, which branches on
                                        // the same type again; any other value only reports the
                                        // click.
                                        if (banner.getLinkType() == 1) {
                                            HomeNavigator.startGame(getActivity(), banner.getGameInfo());
                                        } else if (banner.getLinkType() == 2) {
                                            HomeNavigator.openTaskCenter(getContext(), banner.getLinkType(), banner.getLinkLocation(), banner.getLinkUrl());
                                        } else if (banner.getLinkType() == 3) {
                                            HomeNavigator.openTaskCenter(getActivity(), banner.getLinkType(), banner.getLinkLocation(), banner.getLinkUrl());
                                        }
                                    }
                                });
                            } else {
                                binding.bottomFloatView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onApiFailed(int code, String message) {
                            super.onApiFailed(code, message);
                        }
                    });
        }
    }

    /**
     * Opens the task dialog for a user with a stored token and sends anyone else to LoginActivity;
     * a BooleanValue event with flag true also lands here.
     */
    public final void onTaskCenterClick() {
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        if (StringUtils.isEmpty(token)) {
            Intent intent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            // When sp_exchange_day_limit is set, stores today's day of month under
            // sp_exchange_float_day and clears the flag. Example: flag true on the 14th stores 14
            // and sets the flag false, so later clicks skip this block until the flag is set
            // again.
            if (PrefsHelper.getDefault(AppContext.getContext()).getBoolean("sp_exchange_day_limit", false)) {
                Calendar cal = Calendar.getInstance();
                Date date = new Date();
                cal.setTime(date);
                int day = cal.get(Calendar.DAY_OF_MONTH);
                PrefsHelper.getDefault(AppContext.getContext()).putInt("sp_exchange_float_day", day);
                PrefsHelper.getDefault(AppContext.getContext()).putBoolean("sp_exchange_day_limit", false);
            }

            GameTaskDialog dialog = null;
            String data = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("user_info", "");
            // The stored user JSON decides the dialog's new-user argument: "1" when getNewUser()
            // is true, "0" otherwise, including when no user info parses.
            UserInfo xq = JsonUtils.INSTANCE.jsonToObject(data, UserInfo.class);
            if (xq != null && xq.getNewUser()) {
                dialog = new GameTaskDialog(getActivity(), token, true,
                        "1", "首页");
            } else {
                dialog = new GameTaskDialog(getActivity(), token, true,
                        "0", "首页");
            }

            // Unlike the listener in HomeNavigator.openTaskCenter, this one turns the loaded tasks
            // into the floating view's hint text and shows bannerHelper when the dialog closes.
            dialog.setListener(new GameTaskDialog.GameTaskCallback() {
                @Override
                public void onTasksReady(GameTaskRes gameTaskRes) {
                    String desc = TaskHintManager.getInstance().resolveHint(gameTaskRes);
                    binding.floatingView.setDesc(desc);
                }

                @Override
                public void onCountdown(long remainingCount) {
                }

                @Override
                public void onClose() {
                    if (bannerHelper != null) {
                        bannerHelper.show();
                    }
                }
            });
            dialog.show();
        }
    }

    /**
     * The null checks let this run before the binding exists or after it is cleared; passing null
     * asks TaskHintManager for a hint without handing it new task data.
     */
    public void refreshFloatDesc() {
        if (binding != null && binding.floatingView != null) {
            binding.floatingView.setDesc(TaskHintManager.getInstance().resolveHint(null));
        }
    }

    /**
     * Undoes the registration made in initViewData; the isRegistered check keeps this from failing
     * when no registration happened.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * A FlagEvent with enabled true re-runs every request in requestHomeData without starting the
     * refresh indicator first.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(FlagEvent event) {
        if (event.enabled) {
            requestHomeData();
        }
    }

    @Override
    public void initView() {
        // Without a binding nothing is set up, so adapter and homeHelper stay null.
        if (binding == null) {
            return;
        }

        binding.refreshLayout.setOnRefreshListener(this);
        // Loading more is off; the page comes from one request and is refreshed only by pulling
        // down.
        binding.refreshLayout.setEnableLoadMore(false);
        HBLinearLayoutManager layoutManager = new HBLinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
        adapter = new HeaderFooterAdapter();

        adapter.addDelegate(new BannerSectionAdapter(getContext()));
        adapter.addDelegate(new PlayedBinder());
        adapter.addDelegate(new HomeR2C3Binder());
        adapter.addDelegate(new HomeGroupBinder());
        adapter.addDelegate(new GridModuleDelegate());
        adapter.addDelegate(new HomeR3C1Binder());
        adapter.addDelegate(new ThreeGameModuleDelegate());
        adapter.addDelegate(new OneLineModuleDelegate());
        adapter.addDelegate(new NotifyBinder());
        adapter.addDelegate(new RecommendSectionAdapter());
        adapter.addDelegate(new FooterAdapter());
        adapter.addDelegate(new MatrixSectionAdapter());
        binding.recyclerView.setAdapter(adapter);

        // A tap logs the event and, once a top banner has loaded, reports the click and routes by
        // linkType exactly as the bottom banner does.
        binding.floatingView.setValueCallback(new ResultCallback<String>() {
            @Override
            public void onResult(String s) {
                ClickButtonEvent clickEvent = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_float");
                UbtManager.getInstance().track(clickEvent);
                if (topBanner != null) {
                    AppGameNetClient.INSTANCE.getService(PortalService.class)
                            .bannerClick(new BannerClickReq(topBanner.getClickId()))
                            .subscribe();
                    if (topBanner.getLinkType() == 1) {
                        HomeNavigator.startGame(getActivity(), topBanner.getGameInfo());
                    } else if (topBanner.getLinkType() == 2) {
                        HomeNavigator.openTaskCenter(getContext(), topBanner.getLinkType(), topBanner.getLinkLocation(), topBanner.getLinkUrl());
                    } else if (topBanner.getLinkType() == 3) {
                        HomeNavigator.openTaskCenter(getActivity(), topBanner.getLinkType(), topBanner.getLinkLocation(), topBanner.getLinkUrl());
                    }
                }
            }
        });

        //控制recyclerView滚动时进行于动画，实现挂件的下滑与上升
        binding.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any state other than 0 (RecyclerView.SCROLL_STATE_IDLE) slides the float down.
                // Returning to idle slides it back up.
                if (newState != 0) {
                    binding.floatingView.hideToEdge();
                } else {
                    binding.floatingView.snapToEdge();
                }
            }
        });

        // requestHomeData dereferences homeHelper, so it is assigned before loadHomeCache and
        // refreshLayout.autoRefresh().
        homeHelper = new HomePageRepository(getActivity());
        // The cached list is shown first; autoRefresh then fires onRefresh, whose request replaces
        // it with fresh data.
        loadHomeCache();
        binding.refreshLayout.autoRefresh();
        // bannerHelper exists only from here on; a task dialog closed before this point would not
        // show it.
        initBannerHelper();
    }

    @Override
    public void initViewData(Bundle savedInstanceState) {
        // Registration comes before the binding check, so the fragment receives events even when
        // it has no binding.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        if (binding == null) {
            return;
        }
        binding.homeSearch.label.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Taps that ClickThrottle judges rapid within its 1000 ms window are ignored, so
                // repeated taps do not stack search screens.
                if (ClickThrottle.isRapidClick(1000L)) {
                    return;
                }
                ClickButtonEvent clickEvent = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_lookup");
                UbtManager.getInstance().track(clickEvent);
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                intent.putExtras(new Bundle());
                startActivity(intent);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue value) {
        if (!isViewAlive()) {
            return;
        }
        // Only value 3 acts: with a stored token, the task center is reloaded and its result
        // becomes the floating view's text.
        if (value.value == 3) {
            String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
            if (!TextUtils.isEmpty(token)) {
                TaskHintManager.getInstance().loadTaskCenter(token, new ResultCallback<String>() {
                    @Override
                    public void onResult(String desc) {
                        // Checked again because the result can arrive after the view has been
                        // destroyed.
                        if (!isViewAlive() || binding == null) {
                            return;
                        }
                        if (binding.floatingView != null) {
                            binding.floatingView.setDesc(desc);
                        }
                    }
                });
            }
        }
    }

    /**
     * Reached both from a pull-down and from autoRefresh in initView.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        requestHomeData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(BooleanValue booleanValue) {
        // A flag of false is ignored; true opens the task dialog as a direct call would.
        if (booleanValue.flag) {
            onTaskCenterClick();
        }
    }


}
