/*
 * Shows a task-center dialog that fetches the user's tasks from the portal service and lists them
 * in a RecyclerView. The constructor only stores settings. onCreate builds the list and starts the
 * first fetch. show sizes the window, logs a page-view event and registers for EventBus messages;
 * dismiss logs the exit and unregisters. Integer bus events can close the dialog or reload the
 * list. Each successful response goes to the optional callback first, then bindTasks flattens it
 * into one merged header row plus one row per profit task and hands the rows to the adapter.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameTaskAdapterBean;
import com.dravarix.lib.dorbelix.net.entity.req.GameAppInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameNewUserSubTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameProfitTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import app.api.callback.ApiObserver;
import app.values.IntValue;
import app.dorbelix.util.MediaUtils;
import app.dorbelix.util.ShortcutHelper;
import app.ubt2.UbtManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class GameTaskDialog extends Dialog {

    public Context context;
    public RecyclerView taskList;
    public ImageView closeButton;
    public TaskListAdapter adapter;
    /**
     * Sent with every task request and also passed to the adapter.
     */
    public String token;
    public boolean isBottom;

    public String source;

    /**
     * Optional. Every use is null-checked, so the callbacks are simply skipped when no listener is
     * set.
     */
    public GameTaskCallback listener;

    /**
     * onTasksReady gets each non-null response before it is bound. onCountdown gets the new-user
     * countdown in minutes, or -1 when that sub-task is finished. onClose fires only on bus event
     * 2, not on the close button.
     */
    public interface GameTaskCallback {

        void onTasksReady(GameTaskRes response);

        void onCountdown(long remainMinutes);

        void onClose();
    }

    /**
     * Only stores values; the views exist only after onCreate. isBottom is unboxed into the
     * primitive field, so it must be non-null.
     */
    public GameTaskDialog(@NonNull Context context, String token, Boolean isBottom, String subGameName, String source) {
        super(context, R.style.share_dialog);
        this.token = token;
        this.isBottom = isBottom;
        this.context = context;
        this.source = source;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_game_task);

        // 初始化控件
        taskList = findViewById(R.id.dialog_rlv_list);
        closeButton = findViewById(R.id.dialog_close);
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        taskList.setLayoutManager(layoutManager);
        // Gives the first row 1dp of space above it and every other row 8dp below it. For example,
        // row 0 gets top 1dp, and rows 1 and 2 each get bottom 8dp.
        taskList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                if (parent.getChildLayoutPosition(view) == 0) {
                    outRect.top = MediaUtils.dpToPx(getContext(), 1);
                } else {
                    outRect.bottom = MediaUtils.dpToPx(getContext(), 8);
                }
            }
        });

        adapter = new TaskListAdapter(getContext(), token, source);
        taskList.setAdapter(adapter);

        // The first fetch runs only after the views and adapter exist, since bindTasks writes into
        // the adapter.
        fetchTasks();
    }

    /**
     * Delivered on the main thread, and only while registered, between show and dismiss. Value 1
     * closes quietly, 2 tells the listener and then closes, and 3 and 4 both reload the list; any
     * other value is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(IntValue event) {
        if (context == null) {
            return;
        }
        if (event.value == 1) {
            dismiss();
        } else if (event.value == 2) {
            if (listener != null) {
                listener.onClose();
            }
            dismiss();
        } else if (event.value == 3) {
            fetchTasks();
        } else if (event.value == 4) {
            fetchTasks();
        }
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();

        // Bottom mode fills the width with a fixed 580dp height pinned to the bottom. Otherwise a
        // 370dp-wide panel wraps its content on the right edge.
        if (isBottom) {
            attrs.width = ViewGroup.LayoutParams.MATCH_PARENT;
            attrs.height = MediaUtils.dpToPx(getContext(), 580);
            attrs.gravity = Gravity.BOTTOM;
        } else {
            attrs.width = MediaUtils.dpToPx(getContext(), 370);
            attrs.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            attrs.gravity = Gravity.RIGHT;
        }
        window.setAttributes(attrs);
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        BaseUbtEvent event = new PageViewEvent("entertainment", "entertainment_app_task");
        event.putBusinessInfo("source", source);
        UbtManager.getInstance().init(event);

        // Guarded so that a repeated show does not register the same subscriber twice, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        super.show();
    }

    @Override
    public void dismiss() {
        // Pairs with the page-view event in show, using the same page names and source.
        BaseUbtEvent event = new PageViewOutEvent("entertainment", "entertainment_app_task");
        event.putBusinessInfo("source", source);
        UbtManager.getInstance().init(event);

        super.dismiss();

        // Unregistering here stops bus events from reaching a closed dialog; the check skips the
        // call when it is already unregistered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void setListener(GameTaskCallback listener) {
        this.listener = listener;
    }

    /**
     * Builds the request from the token and the current shortcut status. It runs the request on an
     * IO thread and delivers results on the main thread, so the toast, listener and adapter are
     * touched there. A null success body is dropped, and a failure only shows the server message
     * as a short toast, leaving the current rows as they were.
     */
    public final void fetchTasks() {
        GameTaskReq req = new GameTaskReq();
        req.setToken(token);
        GameAppInfo appInfo = new GameAppInfo();
        req.appInfo = appInfo;
        appInfo.hasShortCut = ShortcutHelper.INSTANCE.getShortcutStatus(context, false);
        AppNetClient.INSTANCE.getService(PortalService.class).getTaskCenter(req)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameTaskRes>() {
                    @Override
                    public void onApiSuccess(GameTaskRes gameTaskRes) {
                        if (gameTaskRes == null) {
                            return;
                        }
                        // The listener sees the raw response before the rows are rebuilt, so the
                        // onCountdown calls made in bindTasks arrive after onTasksReady.
                        if (listener != null) {
                            listener.onTasksReady(gameTaskRes);
                        }
                        bindTasks(gameTaskRes);
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        Toast.makeText(GameTaskDialog.this.getContext(), msg, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * The new-user, sign and recommend parts share one bean, which is added as the first row only
     * when at least one of them is present.
     */
    public final void bindTasks(GameTaskRes gameTaskRes) {
        List<GameTaskAdapterBean> taskList = new ArrayList<>();

        // 合并newUserTask、SignTask、recommendTask
        GameTaskAdapterBean tasks = new GameTaskAdapterBean();
        boolean addFlag = false;
        if (gameTaskRes.newUserTask != null) {
            tasks.newUserTask = gameTaskRes.newUserTask;
            addFlag = true;

            // 获取新手任务的剩余时间回调给父页面
            if (gameTaskRes.newUserTask.subTasks != null && gameTaskRes.newUserTask.subTasks.size() > 0) {
                // Only the first sub-task of type 1 is used, because of the break. remainTime is
                // turned into minutes with integer division by 60. For example, processStatus 2
                // reports -1, and otherwise 150 reports 2, 30 reports 1, 0 reports 0 and -90
                // reports -1. When taskFields is null nothing is reported.
                for (GameNewUserSubTask subTask : gameTaskRes.newUserTask.subTasks) {
                    if (subTask.type == 1) {
                        if (subTask.processStatus == 2) {
                            if (listener != null) {
                                listener.onCountdown(-1L);
                            }
                        } else {
                            if (subTask.taskFields != null) {
                                if (subTask.taskFields.remainTime <= 0) {
                                    if (listener != null) {
                                        listener.onCountdown(subTask.taskFields.remainTime / 60);
                                    }
                                } else if (subTask.taskFields.remainTime < 60) {
                                    if (listener != null) {
                                        // 如果剩余时间小于1分钟，则主动传1(即1分钟)
                                        listener.onCountdown(1);
                                    }
                                } else {
                                    if (listener != null) {
                                        listener.onCountdown(subTask.taskFields.remainTime / 60);
                                    }
                                }
                            }
                        }
                        break;
                    }
                }
            }
        }
        if (gameTaskRes.signTask != null) {
            tasks.signTask = gameTaskRes.signTask;
            addFlag = true;
        }
        if (gameTaskRes.recommendGood != null) {
            tasks.recommendTask = gameTaskRes.recommendGood;
            addFlag = true;
        }
        if (addFlag) {
            taskList.add(tasks);
        }

        // 后台返回多少个广告强制展示多少
        for (GameProfitTask profitTask : gameTaskRes.profitTasks) {
            GameTaskAdapterBean profits = new GameTaskAdapterBean();
            profits.profitTask = profitTask;
            taskList.add(profits);
        }
        // Passes a fresh list every time, replacing the previous rows rather than appending to
        // them.
        adapter.setItems(taskList);
    }
}
