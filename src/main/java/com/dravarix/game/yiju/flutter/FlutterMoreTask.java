/*
 * Flutter screen for the task centre: it logs a page-view event when created. Each time it
 * resumes, it fetches the user's tasks from the server and maps each one to a UInformation, with
 * icons chosen by completion status. It then pushes the list as JSON to Dart on the
 * "flutter.more.task" channel, while calls from Dart go to a FlutterMoreTaskHandler holding this
 * activity. The channel field is written in configureFlutterEngine and read in the success
 * callback, so it must be set before a response arrives.
 */
package com.dravarix.game.yiju.flutter;

import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.model.bean.TaskBean;
import com.dravarix.game.yiju.model.rxbean.UInformation;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.ProfitTask;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.util.AppExitUtils;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.util.ToastUtils;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.networking.http.core.callback.ApiCallback;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.FlutterEngine;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugins.GeneratedPluginRegistrant;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

public class FlutterMoreTask extends FlutterActivity {

    /**
     * Null until configureFlutterEngine runs; the task list is sent to Dart through it.
     */
    MethodChannel channel;
    /**
     * Holds the last list sent to Dart; it is rebuilt from scratch on each non-empty response and
     * otherwise left as it was.
     */
    private List<UInformation> taskList = new ArrayList<>();

    @Override
    public void configureFlutterEngine(@NonNull FlutterEngine flutterEngine) {
        GeneratedPluginRegistrant.registerWith(flutterEngine);
        channel =
                new MethodChannel(flutterEngine.getDartExecutor().getBinaryMessenger(), "flutter.more.task");
        channel.setMethodCallHandler(new FlutterMoreTaskHandler(this));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logged once per onCreate, not on every resume, so coming back to the screen does not add
        // a page view.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_task");
        UBTGlobal.getInstance().log(pageViewEvent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate refreshes the list every time the screen returns to
        // the foreground.
        loadTaskList();
    }


    private void loadTaskList() {
        //获取任务中心数据
        ProfitTask profitTask = new ProfitTask();
        // Only the stored token is set on the request; if the server reports it expired,
        // onLoginExpired runs.
        profitTask.setToken(UserInfo.token);
        ApiClient.instance.create(ApiService.class)
                .getTaskList(profitTask)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<TaskBean>>() {
                    @Override
                    public void onApiSuccess(List<TaskBean> data) {
                        Log.d("onApiSuccess=", JsonUtils.toJson(data));
                        // A null or empty result leaves taskList and the Flutter side unchanged,
                        // since nothing is sent.
                        if (data != null && data.size() > 0) {
                            taskList.clear();
                            for (TaskBean taskBean : data) {
                                String  completeStatusIcon = "";
                                // Status 0 shows the go-complete button and 1 the receive button;
                                // any other value, not only 2, shows the received one.
                                if (taskBean.getCompleteStatus() == 0) { //去完成
                                    completeStatusIcon = "assets/images/go_complete.png";
                                } else if (taskBean.getCompleteStatus() == 1) { //可领取
                                    completeStatusIcon = "assets/images/receive.png";
                                } else { //已领取
                                    completeStatusIcon = "assets/images/received.png";
                                }
                                // Status 2 uses iconUrl and any other status undoIconUrl; e.g.
                                // status 1 gives receive.png with undoIconUrl, remaining times 3
                                // becomes "3", and a null stimulate description becomes an empty
                                // string.
                                UInformation item = new UInformation(
                                        taskBean.getTaskName(),
                                        taskBean.getCompleteStatus() == 2 ? taskBean.getIconUrl() : taskBean.getUndoIconUrl(),
                                        taskBean.getRemainingTimes() + "",
                                        taskBean.getAmountDesc(),
                                        completeStatusIcon,
                                        0, taskBean.getGuid(),"",0,
                                        taskBean.getStimulateDesc() == null ? "" : taskBean.getStimulateDesc(),
                                        taskBean.getCompleteStatus(), taskBean.getAmount(),null);
                                taskList.add(item);
                            }
                            // The whole rebuilt list goes as one JSON string; the Result callbacks
                            // only log, so a failure on the Dart side is neither retried nor shown
                            // to the user.
                            channel.invokeMethod("getTaskList", JsonUtils.toJson(taskList), new MethodChannel.Result() {
                                @Override
                                public void success(@Nullable Object result) {
                                    Log.e("FlutterMoreTask","FlutterMoreTask success");
                                }

                                @Override
                                public void error(String errorCode, @Nullable String errorMessage, @Nullable Object errorDetails) {
                                    Log.e("FlutterMoreTask","FlutterMoreTask errorCode=" + errorCode + " errorMsg=" + errorMessage);
                                }

                                @Override
                                public void notImplemented() {
                                    Log.e("FlutterMoreTask","FlutterMoreTask notImplemented");
                                }
                            });
                        }
                    }

                    @Override
                    public void onApiError(int code, String msg) {
                        // If the h.a check on msg holds, a fixed network-error text is shown in
                        // place of msg.
                        if (com.blankj.utilcode.util.h.a(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), msg);
                    }

                    @Override
                    public void onLoginExpired() {
                        // The toast asks the user to log in again; UserInfo is cleared before
                        // LoginActivity is opened and AppExitUtils.exit is called.
                        ToastUtils.show(App.getContext(), "登录过期请重新登录！");
                        UserInfo.clear();
                        ClickListenerFactory.navigateTo(LoginActivity.class);
                        AppExitUtils.exit();
                    }
                });
    }
}
