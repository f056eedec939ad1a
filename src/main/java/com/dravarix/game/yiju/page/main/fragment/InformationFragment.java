/*
 * Shows a rewards-shop screen with a gold balance, a daily sign-in icon, a task section and a list
 * of redeemable goods that four tabs filter by goods type. refreshData is the main entry point. It
 * reloads the stored user, switches between the logged-in and logged-out rows, and starts the
 * asynchronous requests loadUserInfo, loadTasks and loadExchangeList, whose callbacks run on the
 * main thread and write to the bound views and the list fields. loadExchangeList sorts each goods
 * item into allList and at most one per-type list, and the tab handlers swap which of these the
 * shared adapter shows. Claiming the sign-in reward goes through receiveTaskReward, which then
 * reloads tasks and user info so the icon and balance follow the server.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.R2;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseFragment;
import com.dravarix.game.yiju.flutter.FlutterMoreTask;
import com.dravarix.game.yiju.model.bean.ExchangeInfoBean;
import com.dravarix.game.yiju.model.bean.GetUserInfoT;
import com.dravarix.game.yiju.model.bean.InfoDataListBean;
import com.dravarix.game.yiju.model.bean.TaskBean;
import com.dravarix.game.yiju.model.rxbean.UInformation;
import com.dravarix.game.yiju.net.ExchangeRequest;
import com.dravarix.game.yiju.net.ProfitTask;
import com.dravarix.game.yiju.net.ReceiveGoldOneRequest;
import com.dravarix.game.yiju.net.UserRequest;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.page.information.adapter.InformationAdapter;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.util.AppExitUtils;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ChannelUtil;
import com.dravarix.game.yiju.util.ToastUtils;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.callback.ApiCallback;
import com.xyzlf.share.library.bean.ShareEntity;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Tab state lives only in the tab text colours and in which list the adapter was last given; no
 * field records the selected index.
 */
public class InformationFragment extends BaseFragment {

    public static ArrayList<InfoDataListBean> infoDataList = new ArrayList<>();

    @BindView(R2.id.dayOpen)
    ImageView dayOpen;
    @BindView(R2.id.goldDetailLine)
    LinearLayout goldDetailLine;
    @BindView(R2.id.goldDetail)
    ImageView goldDetail;
    @BindView(R2.id.loginLine)
    LinearLayout loginLine;
    @BindView(R2.id.unLoginLine)
    LinearLayout unLoginLine;
    @BindView(R2.id.tabAll)
    TextView tabAll;
    @BindView(R2.id.tabD)
    TextView tabD;
    @BindView(R2.id.tabZ)
    TextView tabZ;
    @BindView(R2.id.tabS)
    TextView tabS;
    @BindView(R2.id.recyclerview_information)
    RecyclerView recyclerviewInformation;
    @BindView(R2.id.shopGoldNum)
    TextView shopGoldNum;
    @BindView(R2.id.loginLayout)
    RelativeLayout loginLayout;
    @BindView(R2.id.moreTask)
    TextView moreTask;

    /**
     * Created in initData on shownList; tab clicks later hand it one of the other lists through
     * setNewData.
     */
    private InformationAdapter adapter;
    /**
     * Filled alongside allList by loadExchangeList. It is the list the adapter starts with, and
     * every tab click empties it.
     */
    private List<UInformation> shownList = new ArrayList<>();
    private List<UInformation> allList = new ArrayList<>();
    /**
     * Per-type lists: goodsType 2 goes to singleBikeList (tabD), 3 to assistBikeList (tabZ) and 4
     * to carpoolList (tabS); any other type appears only in allList.
     */
    private List<UInformation> singleBikeList = new ArrayList<>();
    private List<UInformation> assistBikeList = new ArrayList<>();
    private List<UInformation> carpoolList = new ArrayList<>();
    private List<UInformation> taskList = new ArrayList<>();
    /**
     * Set by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    Unbinder unbinder;

    /**
     * 重置 Tab 颜色
     */
    private void resetTabColors() {
        // Greys all four tabs. Callers then highlight one with setTabSelected; calling them in the
        // other order would grey the chosen tab as well.
        tabAll.setTextColor(Color.parseColor("#ff999999"));
        tabD.setTextColor(Color.parseColor("#ff999999"));
        tabZ.setTextColor(Color.parseColor("#ff999999"));
        tabS.setTextColor(Color.parseColor("#ff999999"));
    }

    /**
     * Fetches the current user with the stored token and, on success, saves the returned fields
     * into UserInfo before showing the new gold balance. Called from onResume, from refreshData
     * and after a reward is claimed.
     */
    private void loadUserInfo() {
        UserRequest request = new UserRequest();
        request.setToken(UserInfo.token);
        ApiClient.INSTANCE
                .create(ApiService.class)
                .getUserInfo(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<GetUserInfoT>(){

                            @Override
                            public void onApiSuccess(GetUserInfoT t) {
                                Log.e("onApiSuccess user=", t == null ? "null" : t.getGuid());
                                if (t != null) {
                                    // The response is stored before any view is touched, so
                                    // UserInfo is updated even if the view update below fails.
                                    UserInfo.save(t.getGuid(), t.getMobile(), t.getNickName(), t.getToken(), t.getSex(), t.getGoldCoin(), t.getHeadPortraitUrl(), t.getInvitationCode(), t.getNewUser(), t.getChannel(), "", t.getOaid());
                                    try {
                                        // The try keeps a response that lands after onDestroyView,
                                        // when ButterKnife has cleared the bound fields, from
                                        // crashing the callback; only a log line records it.
                                        shopGoldNum.setText(t.getGoldCoin() + "");
                                    } catch (Exception e) {
                                        Log.e("shopGoldNum error", "shopGoldNum error");
                                    }
                                }
                            }

                            @Override
                            public void onApiFailed(int code, String msg) {
                                // Every failure, whatever its code or message, shows the same
                                // network-error toast and leaves the displayed balance unchanged.
                                ToastUtils.show(App.getContext(), "网络异常，请检查网络！");
                            }
                        }
                );
    }

    /**
     * Rebuilds the goods lists from the server. The lists are emptied and the adapter notified
     * before the request, so old items vanish while it is in flight. The callback clears them
     * again before refilling, so two overlapping loads do not leave duplicates.
     */
    private void loadExchangeList() {
        shownList.clear();
        allList.clear();
        singleBikeList.clear();
        carpoolList.clear();
        assistBikeList.clear();
        // The null check covers the first call, from initData through refreshData, which runs
        // before the adapter is created; the response is delivered later on the main thread, after
        // initData has set the adapter.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
        // The request carries no token, so the list loads for logged-out users as well.
        ExchangeRequest request = new ExchangeRequest();
        ApiClient.INSTANCE
                .create(ApiService.class)
                .getExchangeList(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<ExchangeInfoBean>>(){

                            @Override
                            public void onApiSuccess(List<ExchangeInfoBean> list) {
                                Log.e("onApiSuccess user=", JsonUtils.toJson(list));
                                shownList.clear();
                                allList.clear();
                                singleBikeList.clear();
                                carpoolList.clear();
                                assistBikeList.clear();
                                // On a null or empty response the lists stay empty, the adapter
                                // is notified and tab visibility is left as it was.
                                if (list != null && list.size() > 0) {
                                    for (ExchangeInfoBean bean : list) {

                                        // Each item gets its own tracking event carrying the goods
                                        // name, price and guid, which is handed to the click
                                        // listener built below.
                                        ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeem");
                                        event.putBusinessInfo("goods", bean.getGoodsName());
                                        event.putBusinessInfo("price", bean.getPrice() + "");
                                        event.putBusinessInfo("goods_guid", bean.getGuid());
                                        // Tapping an item opens a card-record web page whose path
                                        // ends with the goods guid; for example, guid g1 gives a
                                        // URL ending in #/cardRecord/g1.
                                        View.OnClickListener onClickListener = ClickListenerFactory.createWebClickListener("https://m.game-hub.example/AppGame5/latest/index.html#/cardRecord/" + bean.getGuid(), event);
                                        // The price is passed in three forms: with the 金币 suffix
                                        // for display, as a bare string, and as the raw number.
                                        UInformation cv = new UInformation(bean.getGoodsName(),//卡片名称
                                                bean.getIconUrl(),//图片url
                                                bean.getPrice() + "金币",
                                                bean.getPrice() + "",//卡片价格
                                                "",
                                                bean.getUseType(),
                                                bean.getGuid(),
                                                "",
                                                bean.getStock(),//剩余张数（兑换页面使用）
                                                "",
                                                0,
                                                bean.getPrice(),
                                                onClickListener
                                        );
                                        // Every item goes into both shownList and allList; at most
                                        // one of the per-type lists below also gets it.
                                        shownList.add(cv);
                                        allList.add(cv);
                                        // Example: a response with two type-2 items and one type-5
                                        // item gives allList three entries and singleBikeList two,
                                        // and leaves the other two type lists empty, so tabZ and
                                        // tabS are hidden below.
                                        if (bean.getGoodsType() == 2) {
                                            singleBikeList.add(cv);
                                        } else if (bean.getGoodsType() == 3) {
                                            assistBikeList.add(cv);
                                        } else if (bean.getGoodsType() == 4) {
                                            carpoolList.add(cv);
                                        }
                                    }
                                    // A tab with no items is hidden and a tab with items is shown
                                    // again. The catch absorbs the failure when the response
                                    // arrives after onDestroyView has unbound the views.
                                    try {
                                        tabD.setVisibility(singleBikeList.size() == 0 ? View.GONE : View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        tabZ.setVisibility(assistBikeList.size() == 0 ? View.GONE : View.VISIBLE);
                                    } catch (Exception e) {
                                    }
                                    try {
                                        tabS.setVisibility(carpoolList.size() == 0 ? View.GONE : View.VISIBLE);
                                    } catch (Exception e) {
                                    }

                                }
                                // This also runs on a null or empty response, so the adapter
                                // redraws after the lists were cleared.
                                adapter.notifyDataSetChanged();
                            }

                            @Override
                            public void onApiFailed(int code, String msg) {
                                // The lists stay as they were cleared before the request, so a
                                // failed load leaves the shop empty.
                                ToastUtils.show(App.getContext(), "网络异常，请检查网络！");
                            }
                        }
                );
    }

    /**
     * Fetches the task list with the stored token. It switches the daily sign-in icon to its done
     * image when that task reports completion status 2, builds an item for each task, and shows
     * the more-tasks link only for longer lists.
     */
    private void loadTasks() {
        ProfitTask request = new ProfitTask();
        request.setToken(UserInfo.token);
        ApiClient.INSTANCE
                .create(ApiService.class)
                .getTasks(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<TaskBean>>(){

                            @Override
                            public void onApiSuccess(List<TaskBean> list) {
                                Log.d("onApiSuccess=", JsonUtils.toJson(list));
                                if (list != null && list.size() > 0) {
                                    for (TaskBean taskBean : list) {
                                        if ("dayli_open_app".equals(taskBean.getGuid()) && taskBean.getCompleteStatus() == 2) {
                                            try {
                                                dayOpen.setImageResource(R.mipmap.game_gift_done);
                                                // The break sits inside the try. Once the icon is
                                                // set, the loop ends and neither this task nor any
                                                // after it becomes an item. If setting the image
                                                // throws, the loop continues and the task is added
                                                // as usual.
                                                break;
                                            } catch (Exception e) {
                                                Log.e("dayOpen error=", "dayOpen error=");
                                            }
                                        }
                                        // Completed tasks (status 2) take the done icon URL and
                                        // the rest take the undo icon URL; the remaining count is
                                        // turned into a string.
                                        UInformation uci = new UInformation(taskBean.getTaskName(),//卡片名称
                                                taskBean.getCompleteStatus() == 2 ? taskBean.getIconUrl() : taskBean.getUndoIconUrl(),//图片url
                                                taskBean.getRemainingTimes() + "",
                                                taskBean.getAmountDesc(),
                                                "",
                                                0,
                                                taskBean.getGuid(),
                                                "",
                                                0,
                                                taskBean.getStimulateDesc(),
                                                taskBean.getCompleteStatus(),
                                                taskBean.getAmount(),//奖励
                                                null
                                        );
                                        taskList.add(uci);
                                    }

                                    // The count is taken from the whole response, not from the
                                    // items built, so a break above does not change it: three
                                    // tasks show the link, and two or fewer hide it.
                                    int size = list.size();
                                    try {
                                        if (size > 2) {
                                            //显示查看更多任务
                                            moreTask.setVisibility(View.VISIBLE);
                                        } else {
                                            //不显示
                                            moreTask.setVisibility(View.GONE);
                                        }
                                    } catch (Exception e){

                                    }
                                }
                            }

                            @Override
                            public void onApiFailed(int code, String msg) {
                                // When h.a accepts the server message, a fixed network-error text
                                // replaces it; otherwise the server's own message is shown.
                                if (com.blankj.utilcode.util.h.a(msg)) {
                                    msg = "网络异常，请检查网络！";
                                }
                                ToastUtils.show(App.getContext(), msg);
                            }

                            @Override
                            public void onTokenExpired() {
                                ToastUtils.show(App.getContext(), "登录过期请重新登录！");
                                UserInfo.clear();
                                ClickListenerFactory.startActivity(LoginActivity.class);
                                AppExitUtils.finishAll();
                            }
                        }
                );
    }

    /**
     * Shares an invitation link built from the app channel and the user's invitation code.
     */
    public void shareApp() {
        ShareEntity shareEntity = new ShareEntity("聚好游", "【聚好游】玩游戏, 赢骑行卡");
        // Example: channel c and invitation code 123 give a URL ending in ?sourceId=c&code=123.
        shareEntity.setUrl("https://m.game-hub.example/AppGame5/latest/index.html#/activity0621?sourceId=" + ChannelUtil.getChannel(App.getContext()) + "&code=" + UserInfo.invitationCode);
        shareEntity.setImgUrl("https://m.game-hub.example/resource/AppMainH5/images/98q5nKFPeCQwDV48Fzskk.png");
        SparseArray<ShareEntity> shareEntities = new SparseArray<>();
        shareEntities.put(8, shareEntity);
        shareEntities.put(16, shareEntity);
        shareEntities.put(2, shareEntity);
        shareEntities.put(1, shareEntity);
        shareEntities.put(1024, shareEntity);
        com.xyzlf.share.library.c.c_2.a(getActivity(), shareEntity, 20112);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_information;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding must follow the superclass call, because ButterKnife looks the ids up in the
        // view it returns.
        View contentView = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After unbind the bound fields no longer point at views, which is why several network
        // callbacks guard their view updates with try blocks.
        unbinder.unbind();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Becoming visible reloads everything through refreshData and records a page view;
        // becoming hidden records the matching page-out event.
        if (!hidden) {
            refreshData(0);
            PageViewEvent event = new PageViewEvent("entertainment", "entertainment_yiju_shop1.2");
            UBTGlobal.getInstance().track(event);
            com.to.aboomy.statusbar_lib.a_2.e(getActivity(), false);
        } else {
            PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_yiju_shop1.2");
            UBTGlobal.getInstance().track(event);
        }
    }

    @Override
    public void onResume() {
        // Reloads tasks and user info on every resume without the token check that refreshData
        // applies, so the requests carry whatever token UserInfo holds.
        super.onResume();
        loadTasks();
        loadUserInfo();
    }

    /**
     * One handler for every listed id; the switch picks the action from the clicked view's id.
     */
    @OnClick({R2.id.tabAll, R2.id.tabD, R2.id.tabZ, R2.id.tabS, R2.id.goldDetail, R2.id.go_invite, R2.id.showLogin, R2.id.showShop, R2.id.miner_icon, R2.id.dayOpen,R2.id.moreTask})
    public void onViewClicked(View view) {
        BaseUbtEvent baseUbtEvent;
        switch (view.getId()) {
            case R2.id.moreTask://任务 更多任务
                // The login-gated actions (more tasks, sign-in, draw, both record pages, invite)
                // test for an empty token, show a toast and open the login screen, then break
                // before any tracking.
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_moreTask");
                UBTGlobal.getInstance().track(baseUbtEvent);
                Intent intent = new Intent(getContext(), FlutterMoreTask.class);
                intent.putExtra("route", "moreTask");
                startActivity(intent);
                break;
            case R2.id.dayOpen://任务 签到
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_sign");
                // The sign-in click event is tagged with a fixed price of 10, independent of what
                // the server later grants.
                baseUbtEvent.putBusinessInfo("price", "10");
                UBTGlobal.getInstance().track(baseUbtEvent);
                // The result toast and the icon refresh come from receiveTaskReward's callback.
                receiveTaskReward("dayli_open_app");
                break;
            case R2.id.miner_icon://抽奖
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_draw");
                UBTGlobal.getInstance().track(baseUbtEvent);
                ClickListenerFactory.openWebPage("https://m.game-hub.example/AppGame5/latest/index.html#/lottery");
                break;
            case R2.id.showShop://兑换记录
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeemHistory");
                UBTGlobal.getInstance().track(baseUbtEvent);
                ClickListenerFactory.openWebPage("https://m.game-hub.example/AppGame5/latest/index.html#/myCard?pageType=exchange");
                break;
            case R2.id.showLogin://中奖记录
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_drawHistory");
                UBTGlobal.getInstance().track(baseUbtEvent);
                ClickListenerFactory.openWebPage("https://m.game-hub.example/AppGame5/latest/index.html#/myCard?pageType=lottery");
                break;
            case R2.id.go_invite://分享邀请好友
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                    break;
                }
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_invite");
                // The invite click event carries a fixed price of 100.
                baseUbtEvent.putBusinessInfo("price", "100");
                UBTGlobal.getInstance().track(baseUbtEvent);
                shareApp();
                break;
            case R2.id.goldDetail://金币明细
                // Gold details needs no login and is tracked under a different page id from the
                // other buttons.
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop", "entertainment_yiju_shop_details");
                UBTGlobal.getInstance().track(baseUbtEvent);
                ClickListenerFactory.openWebPage("https://m.game-hub.example/AppGame5/latest/index.html#/incomeHistory");
                break;
            case R2.id.tabAll:
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeemTab");
                baseUbtEvent.putBusinessInfo("tab_name", "全部");
                UBTGlobal.getInstance().track(baseUbtEvent);
                // Each tab click greys every tab, highlights its own, then gives the adapter that
                // tab's list; the All tab uses allList.
                resetTabColors();
                setTabSelected(0);
                shownList.clear();
                adapter.setNewData(allList);
                adapter.notifyDataSetChanged();
                break;
            // Example: with two type-2 goods loaded, tabD shows exactly those two items.
            case R2.id.tabD:
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeemTab");
                baseUbtEvent.putBusinessInfo("tab_name", "单车");
                UBTGlobal.getInstance().track(baseUbtEvent);
                resetTabColors();
                setTabSelected(1);
                shownList.clear();
                //tab所得就是列表
                adapter.setNewData(singleBikeList);
                adapter.notifyDataSetChanged();
                break;
            case R2.id.tabZ:
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeemTab");
                baseUbtEvent.putBusinessInfo("tab_name", "助力车");
                UBTGlobal.getInstance().track(baseUbtEvent);
                resetTabColors();
                setTabSelected(2);
                shownList.clear();
                //tab所得就是列表
                adapter.setNewData(assistBikeList);
                adapter.notifyDataSetChanged();
                break;
            case R2.id.tabS:
                baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_shop1.2", "entertainment_yiju_shop1.2_redeemTab");
                baseUbtEvent.putBusinessInfo("tab_name", "顺风车");
                UBTGlobal.getInstance().track(baseUbtEvent);
                resetTabColors();
                setTabSelected(3);
                shownList.clear();
                adapter.setNewData(carpoolList);
                adapter.notifyDataSetChanged();
                break;
            default:
                break;
        }
    }


    /**
     * Reloads login state and data. UserInfo.restore runs first so that the token checked below is
     * the stored one.
     */
    private void refreshData(int flag) {
        UserInfo.restore();
        // When h.a accepts the token, the logged-out row is shown and no user or task request is
        // made.
        if (com.blankj.utilcode.util.h.a(UserInfo.token)) {
            loginLine.setVisibility(View.GONE);
            unLoginLine.setVisibility(View.VISIBLE);
        } else {
            loginLine.setVisibility(View.VISIBLE);
            unLoginLine.setVisibility(View.GONE);

            // The stored balance is shown at once, then replaced when loadUserInfo returns.
            shopGoldNum.setText(UserInfo.goldCoin + "");
            loadUserInfo();
            loadTasks();
        }

        // The goods list loads whether or not the user is logged in.
        loadExchangeList();

    }

    /**
     * Claims the reward for the task with the given guid. A positive result is shown as gold
     * gained, so 10 gives +10金币; zero or less means the reward is used up. In both cases tasks and
     * user info are reloaded so the sign-in icon and balance catch up.
     */
    private void receiveTaskReward(String task) {
        ReceiveGoldOneRequest request = new ReceiveGoldOneRequest();
        request.setProfitTaskGuid(task);
        request.setToken(UserInfo.token);
        ApiClient.INSTANCE
                .create(ApiService.class)
                .receiveGoldOne(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Integer>(){
                            @Override
                            public void onApiSuccess(Integer coins) {
                                Log.e("onApiSuccess b=", JsonUtils.toJson(coins));
                                if (coins > 0) {
                                    ToastUtils.show(App.getContext(), "+" + coins + "金币");
                                } else {
                                    ToastUtils.show(App.getContext(), "奖励已领完");
                                }
                                loadTasks();
                                loadUserInfo();
                            }

                            @Override
                            public void onApiFailed(int code, String msg) {
                                // Same message fallback as in loadTasks.
                                if (com.blankj.utilcode.util.h.a(msg)) {
                                    msg = "网络异常，请检查网络！";
                                }
                                ToastUtils.show(App.getContext(), msg);
                            }

                            @Override
                            public void onTokenExpired() {
                                ToastUtils.show(App.getContext(), "登录过期请重新登录！");
                                UserInfo.clear();
                                ClickListenerFactory.startActivity(LoginActivity.class);
                                AppExitUtils.finishAll();
                            }
                        }
                );
    }


    /**
     * Order of steps: All is highlighted, the loads start, then the adapter is created on
     * shownList and attached. The load callbacks are delivered on the main thread after this
     * method returns, so they find the adapter set.
     */
    @Override
    public void initData(Bundle savedInstanceState) {

        //默认全部
        setTabSelected(0);
        refreshData(0);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());

        adapter = new InformationAdapter(shownList);

        recyclerviewInformation.setLayoutManager(layoutManager);
        recyclerviewInformation.setAdapter(adapter);

    }

    /**
     * 设置 Tab 选中
     *
     * @param index 选中的索引
     */
    private void setTabSelected(int index) {
        // Highlights only the tab for the given index (0 All, 1 tabD, 2 tabZ, 3 tabS). Any other
        // index changes nothing, and the other tabs keep their colours, so callers reset first.
        switch (index) {
            case 0:
                tabAll.setTextColor(Color.parseColor("#ff333333"));
                break;
            case 1:
                tabD.setTextColor(Color.parseColor("#ff333333"));
                break;
            case 2:
                tabZ.setTextColor(Color.parseColor("#ff333333"));
                break;
            case 3:
                tabS.setTextColor(Color.parseColor("#ff333333"));
                break;
        }
    }
}
