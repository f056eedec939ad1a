/*
 * Picks a short hint for the task center entry from task data and the current time. loadTaskCenter
 * fetches task data with the token, runs resolveHint on it and passes the hint to the callback on
 * the main thread; failures are ignored. resolveHint stores the data in taskInfo, then tries in
 * order the evening coin window with a completed task, the hour 17 notice, an exchange reminder,
 * the first stimulate description, and a default text. One lazily created instance shares taskInfo
 * and hintText across callers.
 */
package app.home;

import android.text.TextUtils;

import app.core.AppContext;
import app.util.PrefsHelper;
import app.util.StringUtils;

import app.api.callback.ApiObserver;
import app.base.ui.ResultCallback;

import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameProfitTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameRecommendTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.Date;

public class TaskHintManager {

    public GameTaskRes taskInfo;
    public volatile static TaskHintManager instance;
    public String hintText;

    /**
     * Double-checked locking; the volatile field makes the constructed instance visible to other
     * threads.
     */
    public static TaskHintManager getInstance() {
        if (instance == null) {
            synchronized (TaskHintManager.class) {
                if (instance == null) {
                    instance = new TaskHintManager();
                }

            }
        }
        return instance;
    }


    public void loadTaskCenter(String token, ResultCallback<String> resultCallback) {

        GameTaskReq taskReq = new GameTaskReq();
        taskReq.setToken(token);

        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getTaskCenter(taskReq).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameTaskRes>() {
                    @Override
                    public void onApiSuccess(GameTaskRes data) {
                        // With null data the callback is never called.
                        if (data != null) {
                            String hint = TaskHintManager.this.resolveHint(data);
                            // ApiObserver has a field of its own named callback, so the argument
                            // goes by another name here.
                            if (resultCallback != null) {
                                resultCallback.onResult(hint);
                            }
                        }
                    }

                    // On failure the callback is not called and the previous hint is kept.
                    @Override
                    public void onApiFailed(int code, String msg) {

                    }
                });

    }

    /**
     * 取第一个带激励描述的任务作为提示
     */
    public final boolean updateHintFromStimulate() {
        if (taskInfo != null && !StringUtils.isListEmpty(taskInfo.profitTasks)) {
            for (GameProfitTask item : taskInfo.profitTasks) {

                if (!TextUtils.isEmpty(item.stimulateDesc)) {
                    // Takes the first description that is not empty and stores it in hintText.
                    hintText = item.stimulateDesc.replace("还差", "再玩");
                    return true;
                }
            }
        }

        return false;
    }

    public String resolveHint(GameTaskRes task) {

        // A null argument keeps the task data from an earlier call.
        if (task != null) {
            this.taskInfo = task;
        }

        Calendar curTime = Calendar.getInstance();
        curTime.setTime(new Date());

        // Hour 0 to 23 in the device's time zone.
        int hour = curTime.get(Calendar.HOUR_OF_DAY);

        // Covers hours 18 through 22; 22:59 qualifies, 23:00 does not.
        if (hour >= 18 && hour < 23 && hasCompletedTask()) { //6点发金币
            hintText = "点击领金币";
            return this.hintText;
        }

        // Applies for the whole hour 17, whether or not any task is complete.
        if (hour == 17) {
            hintText = "18点可领金币";
            return this.hintText;
        }

        // Day of the month, 1 to 31.
        int dateDay = curTime.get(Calendar.DATE);


        if (isExchangeCardDue(dateDay)) { //金币提醒
            hintText = "去兑卡";
            return this.hintText;
        }

        if (updateHintFromStimulate()) {
            return hintText;
        }

        hintText = "赚金币免费骑车";
        return hintText;
    }

    public final boolean hasCompletedTask() {
        if (taskInfo != null && !StringUtils.isListEmpty(taskInfo.profitTasks)) {
            for (GameProfitTask item : taskInfo.profitTasks) {

                // Needs one profit task matching both values.
                if (item.calType == 4 && item.completeStatus == 1) {
                    return true;
                }
            }
        }
        return false;
    }


    private static final String SP_KEY_EXCHANGE_DAY_LIMIT = "sp_exchange_day_limit";
    private static final String SP_KEY_EXCHANGE_FLOAT_DAY = "sp_exchange_float_day";

    /**
     * The stored day defaults to 0, so it differs from any day of the month. This method writes
     * only the limit flag and does not update the stored day.
     */
    public final boolean isExchangeCardDue(int day) {
        if (taskInfo != null && taskInfo.recommendGood != null) {

            int localDay = PrefsHelper.getDefault(AppContext.getContext())
                    .getInt(SP_KEY_EXCHANGE_FLOAT_DAY, 0);

            if (localDay != day) {

                GameRecommendTask rTask = taskInfo.recommendGood;
                // Example: 500 coins and a price of 300 give 200, which is above 0, so the
                // reminder is due; equal values give 0 and no reminder.
                int need = rTask.userGoldCoin - rTask.price;
                if (need > 0) {
                    //玩一局 应该够
                    PrefsHelper.getDefault(AppContext.getContext())
                            .putBoolean(SP_KEY_EXCHANGE_DAY_LIMIT, true);
                    return true;
                }

            }

        }
        return false;
    }
}
