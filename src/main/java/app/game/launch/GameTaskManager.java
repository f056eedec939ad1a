/*
 * Queries the task center and the exchange center with the user's token and reports the result
 * through a TaskCallback. loadTaskCenter also hands the reply to TaskHintManager, then
 * dispatchTask decides: not signed today counts as complete, or else any profit task with
 * completeStatus 1 does. checkExchange fires onComplete at most once per reply, only when the
 * cached user can afford some item and the stored exchange date is not today. Network work runs on
 * the io scheduler and results arrive on the main thread; failures are ignored.
 */
package app.game.launch;

import app.api.callback.ApiObserver;
import app.home.TaskHintManager;
import app.util.DateFormatter;
import app.util.PrefsHelper;

import com.blankj.utilcode.util.StringUtils;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.ExchangeReq;
import com.dravarix.game.yiju.net.response.ExchangeRes;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameProfitTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class GameTaskManager {
    public static GameTaskManager instance;

    public static GameTaskManager getInstance() {
        if (instance == null) {
            synchronized (GameTaskManager.class) {
                if (instance == null) {
                    instance = new GameTaskManager();
                }
            }
        }
        return instance;
    }

    public void loadTaskCenter(String token, final TaskCallback taskCallback) {
        GameTaskReq req = new GameTaskReq();
        // Platform code 4, the same value GameLauncher uses for web games.
        req.jhyPlatform = 4;
        req.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getTaskCenter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameTaskRes>() {
                    @Override
                    public void onApiSuccess(GameTaskRes res) {
                        // A null body triggers neither callback method.
                        if (res != null) {
                            TaskHintManager.getInstance().resolveHint(res);
                            // ApiObserver has a field of its own named callback, so the argument
                            // goes by another name here.
                            dispatchTask(res, taskCallback);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {

                    }
                });
    }

    /**
     * Only reads sp_exchange_point; nothing in this class writes it.
     */
    public void checkExchange(String token, final TaskCallback taskCallback) {
        ExchangeReq req = new ExchangeReq();
        req.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getExchangeCenter(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<ExchangeRes>>() {
                    @Override
                    public void onApiSuccess(List<ExchangeRes> exchangeResList) {
                        if (exchangeResList != null && exchangeResList.size() > 0) {
                            // user_info is read from preferences as an object; a null result skips
                            // every check and no callback fires.
                            UserInfo userInfo = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getObject("user_info", UserInfo.class);
                            //判断用户是否能兑换物品
                            if (userInfo != null) {
                                for (ExchangeRes exchangeRes : exchangeResList) {
                                    // The first affordable item decides: with 120 coins and prices
                                    // 200 then 100, the loop stops at the 100 item.
                                    if (userInfo.getGoldCoin() >= exchangeRes.getPrice()) {
                                        String exchange = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getStringOrNull("sp_exchange_point");
                                        if (!StringUtils.isEmpty(exchange)) {
                                            //该用户有积分可以兑换，但是今天已经弹过框
                                            if(exchange.equals(DateFormatter.getToday())) {
                                                // return exits the whole reply handler, not just the
                                                // loop, so no later item is checked and no callback
                                                // fires.
                                                return;
                                            }
                                        }
                                        //该用户有积分可以兑换，但是今天没弹过框
                                        if (taskCallback != null) {
                                            taskCallback.onComplete();
                                        }
                                        // break keeps onComplete to one call even when several
                                        // items are affordable.
                                        break;
                                    }
                                }
                            }
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {

                    }
                });

    }


    /**
     * todaySignStatus 0 wins without looking at profit tasks; otherwise the first profit task with
     * completeStatus 1 sets the flag. For example, sign status 1 with tasks [0, 1] gives
     * onComplete, and sign status 1 with no tasks gives onIncomplete. A null callback gets
     * nothing.
     */
    public final void dispatchTask(GameTaskRes res, TaskCallback callback) {
        boolean taskComplete = false;
        if (res.signTask != null && res.signTask.todaySignStatus == 0) {
            taskComplete = true;
        } else {
            if (res.profitTasks != null && res.profitTasks.size() > 0) {
                for (GameProfitTask task : res.profitTasks) {
                    if (task.completeStatus == 1) {
                        taskComplete = true;
                        break;
                    }
                }
            }
        }
        if (taskComplete && callback != null) {
            callback.onComplete();
        } else if (!taskComplete && callback != null) {
            callback.onIncomplete();
        }
    }


    /**
     * dispatchTask calls exactly one of the two methods when given a callback; checkExchange only
     * ever calls onComplete.
     */
    public interface TaskCallback {
        void onIncomplete();

        void onComplete();
    }
}
