/*
 * Main screen: three tab fragments share one container, and a tab is switched by hiding every
 * existing fragment and showing the chosen one in a single transaction. switchTab is the entry
 * point for tab changes from initView, the clicks bound in bindTabClicks and IntValue events.
 * currentTab turns a repeat selection of the same tab into a no-op. initView also checks for an
 * app update, fetches a pay token and task-center state when a login token is stored, may show a
 * banner popup, and preloads the first videos of the list into the cache proxy.
 */
package com.dravarix.game.yiju.activity;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.statusbar.StatusBarUtils;
import app.cache.proxy.ProxyServer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import app.api.callback.ApiObserver;
import app.databinding.FrameHeaderBinding;
import app.game.center.main.dialog.BannerDialog;
import app.game.launch.GameLauncher;
import app.game.launch.GameTaskManager;
import app.game.ui.VideoSeeFragment;
import app.gamecenter.mine.MinePageFragment;
import app.home.HomeFragment;
import app.util.AppConstants;
import app.util.BannerUtil;
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.values.IntValue;
import app.video.cache.VideoCacheManager;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.dialog.DialogVersion;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.NewBannerReq;
import com.dravarix.game.yiju.net.request.VideoSeeReq;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.dravarix.game.yiju.net.response.VideoSeeRes;
import com.cytavel.authtype.R;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;
import com.cytavel.versionupdate.HelloAppUpdate;
import com.cytavel.versionupdate.entity.UpdateError;
import com.cytavel.versionupdate.listener.OnUpdateFailureListener;

import org.greenrobot.eventbus.Subscribe;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseBindActivity<FrameHeaderBinding> {
    /**
     * The tags identify each tab's fragment in the FragmentManager, so a fragment already there,
     * such as one restored after recreation, is looked up instead of added a second time.
     */
    private static final String TAB_CIRCLE_TAG = "tab_circle_tag";
    private static final String TAB_MAIN_TAG = "tab_main_tag";
    private static final String TAB_ME_TAG = "tab_me_tag";
    public VideoSeeFragment circleFragment;
    public FragmentManager fragmentManager;

    public HomeFragment mainFragment;
    public MinePageFragment meFragment;
    /**
     * -1 matches no tab, so the first switchTab(0) always proceeds.
     */
    public int currentTab = -1;

    /**
     * The manager is kept in a field and used for every tab transaction.
     */
    public MainActivity() {
        this.fragmentManager = getSupportFragmentManager();
    }

    @Override
    public void initView() {
        // Each token-dependent step reads the token from sp_user_data itself; with none stored,
        // the pay token and task center are skipped and the banner request goes out without a
        // token.
        checkAppUpdate();
        if (!TextUtils.isEmpty(PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", ""))) {
            GameLauncher.getInstance().fetchPayToken();
        }
        // Selecting tab 0 creates mainFragment, which the task-center callbacks refresh when it is
        // set.
        switchTab(0);
        bindTabClicks();
        checkLoginState();
        loadBanner();
        loadVideoList();
    }

    public final void bindTabClicks() {
        // Index 1 is not bound: subtitleView opens tab 0, titleView tab 2 and actionView tab 3.
        this.binding.subtitleView.setOnClickListener(view -> switchTab(0));
        this.binding.titleView.setOnClickListener(view -> switchTab(2));
        this.binding.actionView.setOnClickListener(view -> switchTab(3));
    }

    public final void loadBanner() {
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        NewBannerReq req = new NewBannerReq("HOMEPAGE");
        if (!TextUtils.isEmpty(token)) {
            req.setToken(token);
        }
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryBannerContent(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<NewBannerRes>>() {
                    @Override
                    public void onApiSuccess(List<NewBannerRes> response) {
                        super.onApiSuccess(response);
                        // A null or empty list shows nothing.
                        if (response == null || response.size() == 0) {
                            return;
                        }
                        // BannerUtil chooses one item; if it returns null or the activity is no
                        // longer alive, neither the event nor the dialog follows.
                        NewBannerRes pushItem = BannerUtil.pickBanner(response);
                        if (pushItem == null || !MainActivity.this.isAlive()) {
                            return;
                        }
                        // The exposure is tracked just before the dialog is shown, so only popups
                        // that are displayed are counted.
                        ExposeEvent event = new ExposeEvent("entertainment", "entertainment_app_home", "entertainment_app_home_pop", "entertainment_app_home_pop", 1);
                        event.putBusinessInfo("comment", "首页弹框");
                        UbtManager.getInstance().track(event);
                        // The dialog receives the token read when the request was made, which may
                        // be empty.
                        new BannerDialog(MainActivity.this.getActivity(), pushItem, token).show();
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        super.onApiFailed(code, msg);
                    }
                });
    }

    /**
     * With no stored token nothing is loaded; both task-center outcomes refresh the home
     * fragment's float description, skipped while the home tab has not been created.
     */
    public final void checkLoginState() {
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        if (TextUtils.isEmpty(token)) {
            return;
        }
        GameTaskManager.getInstance().loadTaskCenter(token, new GameTaskManager.TaskCallback() {
            @Override
            public void onIncomplete() {
                if (MainActivity.this.mainFragment != null) {
                    MainActivity.this.mainFragment.refreshFloatDesc();
                }
            }

            @Override
            public void onComplete() {
                if (MainActivity.this.mainFragment != null) {
                    MainActivity.this.mainFragment.refreshFloatDesc();
                }
            }
        });
    }

    public final void loadVideoList() {
        VideoSeeReq videoSeeReq = new VideoSeeReq();
        // Requests the first page, sized by AppConstants.maxItemCount; the call runs on the io
        // scheduler and results arrive on the main thread.
        videoSeeReq.pageNum = 1;
        videoSeeReq.pageSize = AppConstants.maxItemCount;
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryVideoSeeList(videoSeeReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<VideoSeeRes>() {
            @Override
            public void onApiSuccess(VideoSeeRes data) {
                super.onApiSuccess(data);
                // Warm the video cache with the first three entries
                if (MainActivity.this.isAlive() && data != null && !StringUtils.isListEmpty(data.list)) {
                    // Only indices 0 to 2 act: with 10 entries the loop visits all 10 but preloads
                    // three, skipping entries without videoInfo and skipping all when the proxy is
                    // null.
                    for (int i = 0; i < data.list.size(); i++) {
                        if (i < 3) {
                            GameInfo featuredGame = data.list.get(i);
                            ProxyServer cacheProxy = VideoCacheManager.getInstance().getProxy(MainActivity.this.getActivity());
                            if (cacheProxy != null) {
                                if (featuredGame.videoInfo != null) {
                                    cacheProxy.preload(featuredGame.videoInfo.videoUrl);
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onApiFailed(int code, String desc) {
                super.onApiFailed(code, desc);
                TextUtils.isEmpty(desc);
            }
        });
    }

    /**
     * The failure listener has an empty body, so update failures are ignored here; DialogVersion
     * is set as the update dialog before update() starts the check.
     */
    public void checkAppUpdate() {
        HelloAppUpdate.INSTANCE.setOnUpdateFailureListener(new OnUpdateFailureListener() {

            @Override
            public void onFailure(UpdateError updateError) {

            }
        }).setCustomUpdateDialogFragment(new DialogVersion()).update();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(app.R.layout.activity_main);
        StatusBarUtils.setLightStatusBar(this, false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue event) {
        if (isAlive() && event.value == 1) {
            switchTab(0);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The chosen tab view is selected and colored color_P1 and the others get color_999999;
     * position 1 leaves all three unselected, and values outside 0 to 3 change nothing.
     */
    public final void updateTabStyles(int position) {
        if (position == 0) {
            this.binding.subtitleView.setSelected(true);

            this.binding.subtitleView.setTextColor(getResources().getColor(app.R.color.color_P1));
            this.binding.titleView.setSelected(false);
            this.binding.titleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.actionView.setSelected(false);
            this.binding.actionView.setTextColor(getResources().getColor(app.R.color.color_999999));
        } else if (position == 1) {
            this.binding.subtitleView.setSelected(false);

            this.binding.subtitleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.titleView.setSelected(false);
            this.binding.titleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.actionView.setSelected(false);
            this.binding.actionView.setTextColor(getResources().getColor(app.R.color.color_999999));
        } else if (position == 2) {
            this.binding.subtitleView.setSelected(false);

            this.binding.subtitleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.titleView.setSelected(true);
            this.binding.titleView.setTextColor(getResources().getColor(app.R.color.color_P1));
            this.binding.actionView.setSelected(false);
            this.binding.actionView.setTextColor(getResources().getColor(app.R.color.color_999999));
        } else if (position == 3) {
            this.binding.subtitleView.setSelected(false);

            this.binding.subtitleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.titleView.setSelected(false);
            this.binding.titleView.setTextColor(getResources().getColor(app.R.color.color_999999));
            this.binding.actionView.setSelected(true);
            this.binding.actionView.setTextColor(getResources().getColor(app.R.color.color_P1));
        }
    }

    public final void switchTab(int position) {
        // A repeat selection returns before any transaction is started.
        if (this.currentTab == position) {
            return;
        }
        this.currentTab = position;
        FragmentTransaction ft = this.fragmentManager.beginTransaction();
        // Every existing tab fragment is hidden first and the target is shown later in the same
        // transaction, so only the target is visible once it commits.
        hideFragments(ft, position);
        updateTabStyles(position);
        // Tabs 0 and 3 use a light divider and a white container; tab 2 uses black for both and
        // also calls setLightStatusBar with false.
        if (position == 0) {
            this.binding.divider.setBackgroundResource(R.color.color_EEEEEE);
            this.binding.container.setBackgroundResource(com.galtaria.lib_safakeyboard.R.color.white);
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_tab");
            event.putBusinessInfo("tabName", "首页");
            UbtManager.getInstance().track(event);
            // The fragment is looked up by tag first and added only when the manager has none, so
            // returning to a tab reuses the same instance.
            this.mainFragment = (HomeFragment) this.fragmentManager.findFragmentByTag(TAB_MAIN_TAG);
            if (this.mainFragment == null) {
                this.mainFragment = new HomeFragment();
                ft.add(app.R.id.fragment_container, this.mainFragment, TAB_MAIN_TAG);
            }
            ft.show(this.mainFragment);
            // commitAllowingStateLoss lets the switch run even after the activity state has been
            // saved, though such a change may be lost if that state is restored.
            ft.commitAllowingStateLoss();
        } else if (position == 1) {
        } else if (position == 2) {
            this.binding.divider.setBackgroundResource(app.R.color.black);
            this.binding.container.setBackgroundResource(app.R.color.black);
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_tab");
            event.putBusinessInfo("tabName", "看一看");
            UbtManager.getInstance().track(event);
            this.circleFragment = (VideoSeeFragment) this.fragmentManager.findFragmentByTag(TAB_CIRCLE_TAG);
            if (this.circleFragment == null) {
                this.circleFragment = new VideoSeeFragment();
                ft.add(app.R.id.fragment_container, this.circleFragment, TAB_CIRCLE_TAG);
            }
            ft.show(this.circleFragment);
            ft.commitAllowingStateLoss();
            StatusBarUtils.setLightStatusBar(this, false);
        } else if (position == 3) {
            this.binding.divider.setBackgroundResource(R.color.color_EEEEEE);
            this.binding.container.setBackgroundResource(com.galtaria.lib_safakeyboard.R.color.white);
            ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_tab");
            event.putBusinessInfo("tabName", "我的");
            UbtManager.getInstance().track(event);
            this.meFragment = (MinePageFragment) this.fragmentManager.findFragmentByTag(TAB_ME_TAG);
            if (this.meFragment == null) {
                this.meFragment = new MinePageFragment();
                ft.add(app.R.id.fragment_container, this.meFragment, TAB_ME_TAG);
            }
            ft.show(this.meFragment);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Null fields are first filled from the FragmentManager by tag, so fragments restored after
     * recreation are hidden too; tabs never opened stay null and are skipped.
     */
    public final void hideFragments(FragmentTransaction ft, int position) {
        this.meFragment = this.meFragment != null ? this.meFragment : (MinePageFragment) this.fragmentManager.findFragmentByTag(TAB_ME_TAG);
        this.mainFragment = this.mainFragment != null ? this.mainFragment : (HomeFragment) this.fragmentManager.findFragmentByTag(TAB_MAIN_TAG);
        this.circleFragment = this.circleFragment != null ? this.circleFragment : (VideoSeeFragment) this.fragmentManager.findFragmentByTag(TAB_CIRCLE_TAG);
        if (this.meFragment != null) {
            ft.hide(this.meFragment);
        }
        if (this.mainFragment != null) {
            ft.hide(this.mainFragment);
        }
        if (this.circleFragment != null) {
            ft.hide(this.circleFragment);
        }
    }
}
