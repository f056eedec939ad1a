/*
 * Feeds a RecyclerView in which position 0 is a header and every later position is one profit task
 * row. The header holds a seven-day sign-in strip, a new-user task card and a recommended exchange
 * item, and the rows show a task's progress and its action button. setItems copies in the beans:
 * item 0 supplies the header's signTask, newUserTask and recommendTask, and later items supply
 * profitTask. Click handlers log a ClickButtonEvent through UbtManager and then do one of three
 * things: call PortalService to claim a reward or join the sign task, open HBWebActivity, or post
 * an IntValue on the default EventBus. On a successful request the handler changes the bound beans
 * in place and calls notifyDataSetChanged, so the next bind shows the new state.
 */
package app.dorbelix.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.dialog.TimeShowView;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameTaskAdapterBean;
import com.dravarix.lib.dorbelix.net.entity.req.GameJoinTaskReq;
import com.dravarix.lib.dorbelix.net.entity.req.GameTaskRewardReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameJoinTaskRes;
import com.dravarix.lib.dorbelix.net.entity.res.GameNewUserSubTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameNewUserTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameProfitTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameRecommendTask;
import com.dravarix.lib.dorbelix.net.entity.res.GameSignTask;
import com.dravarix.lib.dorbelix.web.HBWebActivity;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.ui.widget.HMUIToast;

import app.api.callback.ApiObserver;
import app.values.IntValue;
import app.dorbelix.util.ChannelUrlUtils;
import app.dorbelix.util.ShortcutHelper;
import app.ubt2.UbtManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Every request this adapter sends uses the token passed to the constructor, and every event it
 * logs uses the source passed to it.
 */
public class TaskListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The two view-type codes only need to differ; getItemViewType returns them and
     * onCreateViewHolder compares against them.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_ITEM = TYPE_HEADER + 1;
    private Context context;
    /**
     * The adapter owns this list. setItems copies elements into it and never replaces the
     * reference, so it is never null even though some checks test for that.
     */
    private List<GameTaskAdapterBean> items = new ArrayList<>();

    /**
     * Set on both request bodies built here, in receiveProfitTaskReward and joinSignTask.
     */
    private String token;
    /**
     * Sent as the "source" field of every click event; joinSignTask declares a local of the same
     * name, so it reads this one through TaskListAdapter.this.
     */
    private String source;

    /**
     * The context inflates layouts, loads images through Glide, starts HBWebActivity and shows
     * toasts, so it must be able to start activities.
     */
    public TaskListAdapter(Context context, String token, String source) {
        this.context = context;
        this.token = token;
        this.source = source;
    }

    @Override
    public int getItemCount() {
        // The count includes the header, so a list of one bean shows only the header.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Guard that keeps items.get(position) from running on an empty list.
        if (items == null || items.size() == 0) {
            return;
        }
        GameTaskAdapterBean task = items.get(position);
        // The header is bound in three steps: sign task, then recommend item, then new-user card.
        // Both bindSignTask and bindRecommendTask also look at task.newUserTask to decide what
        // they show.
        if (TYPE_HEADER == getItemViewType(position)) {
            NewUserViewHolder newUserViewHolder = (NewUserViewHolder) holder;
            bindSignTask(newUserViewHolder, task.signTask, task);
            bindRecommendTask(newUserViewHolder, task);
            bindNewUserTask(newUserViewHolder, task.newUserTask);

        } else {

            // A row bean with no profitTask returns without touching the holder, so the row keeps
            // whatever a previous bind wrote into it.
            if (task.profitTask == null) {
                return;
            }
            final ProfitTaskViewHolder profitTaskViewHolder = (ProfitTaskViewHolder) holder;
            // The placeholder and error drawables are the same, so a missing or failed icon looks
            // the same as one still loading; dontAnimate turns off Glide's fade when the bitmap
            // arrives.
            RequestBuilder request = Glide.with(context).asBitmap().load(task.profitTask.iconUrl);
            request.placeholder(R.drawable.dialog_task_placeholder);
            request.error(R.drawable.dialog_task_placeholder);
            request.fitCenter();
            request.dontAnimate();
            request.into(profitTaskViewHolder.itemImage);
            // TextUtils.isEmpty treats null and "" alike, so either one hides the extra
            // description line.
            if (TextUtils.isEmpty(task.profitTask.stimulateDesc)) {
                profitTaskViewHolder.completeDescText.setVisibility(View.GONE);
            } else {
                profitTaskViewHolder.completeDescText.setVisibility(View.VISIBLE);
                profitTaskViewHolder.completeDescText.setText(task.profitTask.stimulateDesc);
            }

            // completeStatus picks the button's style: 1 means a reward can be claimed, 2 means it
            // was already claimed, -1 uses the server's butDesc with the white background, and any
            // other value is the in-progress style. The click listener below branches on the same
            // values.
            if (task.profitTask.completeStatus == 1) {
                profitTaskViewHolder.completeButton.setText("领取");
                profitTaskViewHolder.completeButton.setBackgroundResource(R.drawable.dialog_get_reward_bg);
            } else if (task.profitTask.completeStatus == 2) {
                profitTaskViewHolder.completeButton.setText("已领取");
                profitTaskViewHolder.completeButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg_white);
            } else if (task.profitTask.completeStatus == -1) {
                profitTaskViewHolder.completeButton.setText(task.profitTask.butDesc);
                profitTaskViewHolder.completeButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg_white);
            } else {
                // While the task is in progress, a page-view task (calType 7) can replace the
                // default label with butDesc, but only when butDesc is non-empty.
                if (task.profitTask.calType == 7 && !TextUtils.isEmpty(task.profitTask.butDesc)) {
                    profitTaskViewHolder.completeButton.setText(task.profitTask.butDesc);
                } else {
                    profitTaskViewHolder.completeButton.setText("去完成");
                }
                profitTaskViewHolder.completeButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg);
            }
            // calType also picks the description layout. Each branch sets every field it uses
            // because holders are recycled and would otherwise show text left from another task.
            // Type 4 shows butDesc as a time plus the amount, type 3 shows fixed text with no
            // amount, type 7 depends on amount, and every other type shows a done/total counter.
            if (task.profitTask.calType == 4) {
                profitTaskViewHolder.titleText.setText(task.profitTask.taskName);
                profitTaskViewHolder.descText.setText("下一时段");
                profitTaskViewHolder.descTimeText.setText(task.profitTask.butDesc);
                profitTaskViewHolder.descTimeText.setVisibility(View.VISIBLE);
                profitTaskViewHolder.descGoldText.setText("+" + task.profitTask.amount);
                profitTaskViewHolder.descGoldText.setVisibility(View.VISIBLE);
                profitTaskViewHolder.descLayout.setVisibility(View.VISIBLE);
            } else if (task.profitTask.calType == 3) {
                profitTaskViewHolder.titleText.setText(task.profitTask.taskName);
                profitTaskViewHolder.descTimeText.setText("金币可兑换免费骑行卡");
                profitTaskViewHolder.descTimeText.setVisibility(View.VISIBLE);
                profitTaskViewHolder.descText.setText("");
                profitTaskViewHolder.descGoldText.setVisibility(View.GONE);
                profitTaskViewHolder.descLayout.setVisibility(View.VISIBLE);
            } else if (task.profitTask.calType == 7) {
                profitTaskViewHolder.titleText.setText(task.profitTask.taskName);
                // A page-view task with an amount of 0 or less hides the whole description row
                // instead of showing "+0".
                if (task.profitTask.amount <= 0) {
                    profitTaskViewHolder.descLayout.setVisibility(View.GONE);

                    profitTaskViewHolder.descText.setText("");
                    profitTaskViewHolder.descTimeText.setText("");
                    profitTaskViewHolder.descTimeText.setVisibility(View.GONE);
                } else {
                    profitTaskViewHolder.descLayout.setVisibility(View.VISIBLE);
                    profitTaskViewHolder.descText.setText("浏览页面得");
                    profitTaskViewHolder.descTimeText.setText("");
                    profitTaskViewHolder.descTimeText.setVisibility(View.GONE);
                    profitTaskViewHolder.descGoldText.setText("+" + task.profitTask.amount);
                    profitTaskViewHolder.descGoldText.setVisibility(View.VISIBLE);
                }

            } else {
                // The counter is derived from the remaining count. For example, totalTimes 5 and
                // remainingTimes 2 give taskProgress 3, so the title reads the task name followed
                // by "(3/5)".
                int taskProgress = task.profitTask.totalTimes - task.profitTask.remainingTimes;
                String taskProgressDesc = "(" + taskProgress + "/" + task.profitTask.totalTimes + ")";
                profitTaskViewHolder.titleText.setText(task.profitTask.taskName + taskProgressDesc);
                profitTaskViewHolder.descGoldText.setVisibility(View.VISIBLE);
                profitTaskViewHolder.descText.setText("完成一次得");
                profitTaskViewHolder.descTimeText.setText("");
                profitTaskViewHolder.descTimeText.setVisibility(View.GONE);
                profitTaskViewHolder.descGoldText.setText("+" + task.profitTask.amount);
                profitTaskViewHolder.descLayout.setVisibility(View.VISIBLE);
            }
            // The listener captures this task bean. receiveProfitTaskReward changes the same
            // profitTask object, so a later click sees the updated completeStatus even before the
            // rebind happens.
            profitTaskViewHolder.completeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The event records the button text as it is at click time, so it logs the
                    // label that this bind chose.
                    BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_get");
                    baseUbtEvent.putBusinessInfo("buttonContent", profitTaskViewHolder.completeButton.getText().toString());
                    baseUbtEvent.putBusinessInfo("task", task.profitTask.taskName);
                    baseUbtEvent.putBusinessInfo("price", task.profitTask.amountDesc);
                    baseUbtEvent.putBusinessInfo("source", source);
                    UbtManager.getInstance().sendEvent(baseUbtEvent);
                    // The status is checked first, and calType is consulted only when the task is
                    // in progress. Statuses 2 and -1 log the click and do nothing else.
                    if (task.profitTask.completeStatus == 1) {
                        receiveProfitTaskReward(task.profitTask.guid, task.profitTask);
                    } else if (task.profitTask.completeStatus == 2) {
                        // no action
                    } else if (task.profitTask.completeStatus == -1) {
                        // no action
                    } else {
                        // calType 5 opens the exchange page. -1, 6, 7 and any other value each
                        // post a different IntValue code on the EventBus for whoever listens to
                        // it.
                        if (task.profitTask.calType == 5) {
                            openExchangeCenter();
                        } else if (task.profitTask.calType == -1) {
                            EventBus.getDefault().post(new IntValue(2));
                        } else if (task.profitTask.calType == 6) {//快捷方式
                            // IntValue(4) is posted only when addShortcutWithFeedback returns
                            // true, and only 2500 ms later on the main thread. A failed shortcut
                            // posts nothing.
                            boolean result = ShortcutHelper.INSTANCE.addShortcutWithFeedback(context, "游戏中心", true);
                            if (result) {
                                AndroidSchedulers.mainThread().scheduleDirect(new Runnable() {
                                    @Override
                                    public void run() {
                                        EventBus.getDefault().post(new IntValue(4));
                                    }
                                }, 2500L, TimeUnit.MILLISECONDS);
                            }

                        } else if (task.profitTask.calType == 7) {//浏览页面(网页)任务
                            // gotoUrl is passed to HBWebActivity as it is; unlike the exchange and
                            // rule pages, no channel is appended to it.
                            Intent intent = new Intent();
                            intent.setClass(context, HBWebActivity.class);
                            intent.putExtra("extra_web_url", task.profitTask.gotoUrl);
                            intent.putExtra("extra_video_mode", true);

                            context.startActivity(intent);
                            // IntValue(1) is posted after startActivity on this path and also on
                            // the toast path just below.
                            EventBus.getDefault().post(new IntValue(1));
                        } else {
                            Toast.makeText(context, "继续玩游戏吧～", Toast.LENGTH_SHORT).show();
                            EventBus.getDefault().post(new IntValue(1));
                        }
                    }
                }
            });
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view;
        // Only viewType 1 (position 0) inflates the header layout. Every other type gets a task
        // row holder, matching the casts in onBindViewHolder.
        if (viewType == TYPE_HEADER) {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_header, parent, false);
            return new NewUserViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.dialog_adapter_task_item, parent, false);
            return new ProfitTaskViewHolder(view);
        }

    }

    /**
     * This stops the countdown that bindNewUserTask starts on the header's TimeShowView. Task rows
     * have no timer, so the instanceof check skips them.
     */
    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
        if (holder instanceof NewUserViewHolder) {
            NewUserViewHolder headerHolder = (NewUserViewHolder) holder;
            headerHolder.newTaskTimeView.stop();
        }
    }

    /**
     * Caches the views of one task row so that binding does not call findViewById again; all
     * fields are filled once in the constructor.
     */
    public class ProfitTaskViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout descLayout;
        public TextView titleText;
        public TextView descText;
        public TextView descTimeText;
        public TextView descGoldText;
        public TextView completeButton;
        public ImageView itemImage;
        public TextView completeDescText;

        /**
         * Every id must exist in dialog_adapter_task_item, or the field stays null and binding
         * fails on it.
         */
        public ProfitTaskViewHolder(@NonNull View itemView) {
            super(itemView);
            descLayout = itemView.findViewById(R.id.adapter_item_desc_ll);
            titleText = itemView.findViewById(R.id.adapter_item_title);
            descText = itemView.findViewById(R.id.adapter_item_desc);
            descTimeText = itemView.findViewById(R.id.adapter_item_desc_time);
            descGoldText = itemView.findViewById(R.id.adapter_item_desc_gold);
            completeButton = itemView.findViewById(R.id.adapter_item_complete);
            itemImage = itemView.findViewById(R.id.adapter_item_img);
            completeDescText = itemView.findViewById(R.id.adapter_item_complete_desc);
        }
    }

    /**
     * A null or empty list is ignored and the old contents stay on screen. Otherwise the contents
     * are replaced by a copy, so later changes to the caller's list do not reach the adapter.
     */
    public void setItems(List<GameTaskAdapterBean> items) {
        if (items != null && items.size() > 0) {
            this.items.clear();
            this.items.addAll(items);
            // Every change is reported as a full data-set change, so all rows, header included,
            // are bound again.
            notifyDataSetChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The header is always position 0 no matter what the first bean holds, so items.get(0)
        // must carry the header data.
        return position == 0 ? TYPE_HEADER : TYPE_ITEM;
    }

    /**
     * Caches the header views in three groups: the sign-in strip (seven day cells, each with a
     * count, a label and a coin image), the new-user task card, and the recommended exchange item.
     */
    public class NewUserViewHolder extends RecyclerView.ViewHolder {
        public TextView signDay1Count;
        public TextView signDay1;
        public ImageView signDay1Gold;
        public TextView signDay2Count;
        public TextView signDay2;
        public ImageView signDay2Gold;
        public TextView signDay3Count;
        public TextView signDay3;
        public ImageView signDay3Gold;
        public TextView signDay4Count;
        public TextView signDay4;
        public ImageView signDay4Gold;
        public TextView signDay5Count;
        public TextView signDay5;
        public ImageView signDay5Gold;
        public TextView signDay6Count;
        public TextView signDay6;
        public ImageView signDay6Gold;
        public TextView signDay7Count;
        public TextView signDay7;
        public ImageView signDay7Gold;
        public TextView signButton;
        public TextView signDayDesc;
        public LinearLayout signDescLayout;
        public ProgressBar signProgress;
        public View signTaskLayout;

        public LinearLayout newTaskLayout; //新手任务
        public TimeShowView newTaskTimeView;
        public TextView newTaskRule;
        public TextView newTaskButton1;
        public TextView newTaskButtonDesc;
        public TextView newTaskButton2;
        public TextView newTaskButtonDesc2;
        public TextView newTaskButton3;
        public TextView newTaskLimit;

        public View exchangeTaskLayout;
        public TextView exchangeMoreButton;
        public TextView exchangeTitle;
        public TextView exchangePrice;
        public TextView exchangeGoldNeed;
        public ImageView exchangeItemImage;
        public ProgressBar exchangeProgress;
        public TextView exchangeButton;

        /**
         * The three images are private but bindNewUserTask still reaches them from the outer
         * class; each one repeats the click action of the button next to it.
         */
        private ImageView newTaskImage1;
        private ImageView newTaskImage2;
        private ImageView newTaskImage3;

        /**
         * Every id must exist in dialog_adapter_header, including the ids for sections that
         * bindSignTask, bindRecommendTask or bindNewUserTask may hide.
         */
        public NewUserViewHolder(@NonNull View itemView) {
            super(itemView);
            signDay1Count = itemView.findViewById(R.id.dialog_sign_day1_count);
            signDay1 = itemView.findViewById(R.id.dialog_sign_day1);
            signDay1Gold = itemView.findViewById(R.id.dialog_sign_day1_gold);
            signDay2Count = itemView.findViewById(R.id.dialog_sign_day2_count);
            signDay2 = itemView.findViewById(R.id.dialog_sign_day2);
            signDay2Gold = itemView.findViewById(R.id.dialog_sign_day2_gold);
            signDay3Count = itemView.findViewById(R.id.dialog_sign_day3_count);
            signDay3 = itemView.findViewById(R.id.dialog_sign_day3);
            signDay3Gold = itemView.findViewById(R.id.dialog_sign_day3_gold);
            signDay4Count = itemView.findViewById(R.id.dialog_sign_day4_count);
            signDay4 = itemView.findViewById(R.id.dialog_sign_day4);
            signDay4Gold = itemView.findViewById(R.id.dialog_sign_day4_gold);
            signDay5Count = itemView.findViewById(R.id.dialog_sign_day5_count);
            signDay5 = itemView.findViewById(R.id.dialog_sign_day5);
            signDay5Gold = itemView.findViewById(R.id.dialog_sign_day5_gold);
            signDay6Count = itemView.findViewById(R.id.dialog_sign_day6_count);
            signDay6 = itemView.findViewById(R.id.dialog_sign_day6);
            signDay6Gold = itemView.findViewById(R.id.dialog_sign_day6_gold);
            signDay7Count = itemView.findViewById(R.id.dialog_sign_day7_count);
            signDay7 = itemView.findViewById(R.id.dialog_sign_day7);
            signDay7Gold = itemView.findViewById(R.id.dialog_sign_day7_gold);
            signButton = itemView.findViewById(R.id.dialog_sign_btn);
            signDayDesc = itemView.findViewById(R.id.dialog_sign_day_desc2);
            signDescLayout = itemView.findViewById(R.id.dialog_sign_desc_ll);
            signProgress = itemView.findViewById(R.id.dialog_sign_progress);

            signTaskLayout = itemView.findViewById(R.id.dialog_sign_task_ll);

            newTaskLayout = itemView.findViewById(R.id.adapter_new_task_ll);

            exchangeTaskLayout = itemView.findViewById(R.id.dialog_exchange_task_ll);
            exchangeMoreButton = itemView.findViewById(R.id.exchange_more_card);
            exchangeTitle = itemView.findViewById(R.id.exchange_title);
            exchangePrice = itemView.findViewById(R.id.exchange_price);
            exchangeGoldNeed = itemView.findViewById(R.id.exchange_gold_need);
            exchangeItemImage = itemView.findViewById(R.id.exchange_item_img);
            exchangeProgress = itemView.findViewById(R.id.exchange_progress);
            exchangeButton = itemView.findViewById(R.id.exchange_btn);

            newTaskTimeView = itemView.findViewById(R.id.dialog_new_task_show_time);
            newTaskRule = itemView.findViewById(R.id.dialog_new_task_rule);

            newTaskButton1 = itemView.findViewById(R.id.dialog_new_task_btn1);
            newTaskButtonDesc = itemView.findViewById(R.id.dialog_new_task_btn_desc);

            newTaskButton2 = itemView.findViewById(R.id.dialog_new_task_btn2);
            newTaskButtonDesc2 = itemView.findViewById(R.id.dialog_new_task_btn_desc2);

            newTaskButton3 = itemView.findViewById(R.id.dialog_new_task_btn3);

            newTaskLimit = itemView.findViewById(R.id.dialog_new_task_limit);

            newTaskImage1 = itemView.findViewById(R.id.dialog_new_task_img1);
            newTaskImage2 = itemView.findViewById(R.id.dialog_new_task_img2);
            newTaskImage3 = itemView.findViewById(R.id.dialog_new_task_img3);
        }
    }

    /**
     * Claims a profit task's reward. The request runs on the io scheduler and the callbacks run on
     * the main thread, so views and the task bean are only changed on the UI thread.
     */
    private void receiveProfitTaskReward(String profitTaskGuid, GameProfitTask profitTask) {
        GameTaskRewardReq taskRewardReq = new GameTaskRewardReq();
        taskRewardReq.profitTaskGuid = profitTaskGuid;
        // The client id is a fixed "Android" string; the token comes from the constructor.
        taskRewardReq.setClientId("Android");
        taskRewardReq.setToken(token);
        AppNetClient.INSTANCE.getService(PortalService.class).getTaskReward(taskRewardReq)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Integer>() {
                    @Override
                    public void onApiSuccess(Integer integer) {
                        super.onApiSuccess(integer);
                        // The local count moves forward without reloading. For example,
                        // remainingTimes 3 becomes 2 and the status goes back to 0 (in progress);
                        // remainingTimes 1 becomes 0 and the status becomes 2 (claimed).
                        profitTask.remainingTimes--;
                        if (profitTask.remainingTimes > 0) {
                            profitTask.completeStatus = 0;
                        } else {
                            profitTask.completeStatus = 2;
                        }
                        // The rebind reads the changed bean, so the row's button label and counter
                        // update at once.
                        notifyDataSetChanged();
                        // The toast shows the integer the server returned as the amount.
                        // IntValue(3) is posted only on success.
                        Toast.makeText(context, "恭喜您获得" + integer + "金币", Toast.LENGTH_LONG).show();
                        EventBus.getDefault().post(new IntValue(3));
                    }

                    @Override
                    public void onApiFailed(int code, String error) {
                        super.onApiFailed(code, error);
                        // On failure the bean is left unchanged and the server's message is shown,
                        // so the row stays claimable.
                        HMUIToast.toastLong(context, error);
                    }
                });

    }

    /**
     * Joins today's sign-in. Both sign buttons call it: the strip button and the new-user card's
     * sign step. All follow-up work is done on the header bean at items.get(0).
     */
    private void joinSignTask() {
        GameJoinTaskReq req = new GameJoinTaskReq();

        req.setToken(token);
        // This local shadows the field; it is logged as the "task" value, while the real source is
        // read through TaskListAdapter.this.
        final String source = "签到";
        AppNetClient.INSTANCE.getService(PortalService.class).joinSignTask(req).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameJoinTaskRes>() {
                    @Override
                    public void onApiSuccess(GameJoinTaskRes gameJoinTaskRes) {
                        if (items != null && items.size() > 0) {
                            GameTaskAdapterBean bean = items.get(0);

                            if (bean.newUserTask != null && bean.newUserTask.subTasks != null) {
                                for (GameNewUserSubTask subTask : bean.newUserTask.subTasks) {
                                    // Every type-2 subtask is marked done, so the new-user card
                                    // shows sign-in as complete after the rebind.
                                    if (subTask.type == 2 && subTask.processStatus != 2) {
                                        subTask.processStatus = 2;
                                    }
                                }
                            }
                            BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_sign");
                            baseUbtEvent.putBusinessInfo("source", TaskListAdapter.this.source);
                            // The header bean may carry no sign task, so every sign task field is
                            // read only when it is present.
                            if (bean.signTask != null) {
                                baseUbtEvent.putBusinessInfo("signDay", bean.signTask.signedDays);
                            }
                            baseUbtEvent.putBusinessInfo("task", source);
                            // This is computed before todaySignStatus is set to 1 below. The
                            // logged label therefore shows the state before this sign-in, and with
                            // a null signTask it is the unsigned label.
                            baseUbtEvent.putBusinessInfo("buttonContent", bean.signTask != null && bean.signTask.todaySignStatus == 1 ? "已签到" : "签到");
                            UbtManager.getInstance().sendEvent(baseUbtEvent);
                            if (bean.signTask != null) {
                                // The three counters are updated locally instead of being fetched
                                // again. todaySignStatus 1 is what the strip button's listener
                                // checks to block a second request.
                                bean.signTask.todaySignStatus = 1;
                                bean.signTask.totalSignDays += 1;
                                bean.signTask.signedDays += 1;
                            }
                            // This check runs after the increment. For example, signedDays 0 and
                            // totalSignDays 0 become 1 and 1, so the first-day dialog is shown;
                            // any other case, or a null signTask, shows a toast with goldNum
                            // instead.
                            if (bean.signTask != null && bean.signTask.totalSignDays < 7 && bean.signTask.signedDays == 1) {//第一天签到成功
                                SignFirstDayDialog signFirstDayDialog = new SignFirstDayDialog(context);
                                signFirstDayDialog.show();
                            } else {
                                HMUIToast.toast(context, "恭喜获得" + gameJoinTaskRes.goldNum + "金币");
                            }
                            // The rebind updates both the sign strip and the new-user card at
                            // once.
                            notifyDataSetChanged();
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String error) {
                        super.onApiFailed(code, error);
                        // Nothing is rolled back on failure, including a sign subtask that
                        // signInNewUserTask already marked done.
                        Toast.makeText(context, error, Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Fills the new-user card or hides it when there is no task. The countdown starts here on
     * every bind and is stopped only in onViewDetachedFromWindow.
     */
    private void bindNewUserTask(final NewUserViewHolder holder, final GameNewUserTask newUserTask) {
        if (newUserTask == null) {
            holder.newTaskLayout.setVisibility(View.GONE);
            return;
        }
        holder.newTaskLayout.setVisibility(View.VISIBLE);
        holder.newTaskTimeView.setTimes(newUserTask.expireTime);
        holder.newTaskTimeView.start();
        boolean playComplete = false;
        boolean signDayComplete = false;
        // Subtasks are read in list order, and the type-3 exchange step only sees the play and
        // sign flags set by subtasks that come before it. If the exchange step comes first, it is
        // always drawn as not available.
        if (newUserTask.subTasks != null && newUserTask.subTasks.size() > 0) {
            for (GameNewUserSubTask subTask : newUserTask.subTasks) {
                if (subTask.type == 1) {//玩游戏
                    // duration is divided by 60 with integer division, so 600 shows 10 minutes and
                    // 90 shows 1.
                    holder.newTaskButton1.setText("玩游戏" + (subTask.taskFields.duration) / 60 + "分钟");
                    if (subTask.processStatus == 2) {
                        holder.newTaskButton1.setBackgroundResource(R.drawable.dialog_new_task_btn_selected);
                        holder.newTaskButtonDesc.setText("已完成");
                        holder.newTaskButtonDesc.setTextColor(context.getResources().getColor(R.color.game_color_666666));
                        playComplete = true;
                    } else {
                        holder.newTaskButton1.setBackgroundResource(R.drawable.dialog_new_task_btn);
                        String remainTimeDesc;
                        // The cast applies to remainTime before the division. For example,
                        // remainTime 150 gives 2 minutes; remainTime 45 gives 0 minutes, so the
                        // label switches to seconds and shows 45 % 60 = 45.
                        int minute = (int) subTask.taskFields.remainTime / 60;
                        if (minute > 0) {
                            remainTimeDesc = "还差" + minute + "分钟";
                        } else {
                            remainTimeDesc = "还差" + subTask.taskFields.remainTime % 60 + "秒";
                        }
                        holder.newTaskButtonDesc.setText(remainTimeDesc);
                        holder.newTaskButtonDesc.setTextColor(context.getResources().getColor(R.color.game_color_ffff5600));
                    }
                } else if (subTask.type == 2) {//签到
                    holder.newTaskButton2.setText("签到一次");
                    if (subTask.processStatus == 2) {
                        holder.newTaskButton2.setBackgroundResource(R.drawable.dialog_new_task_btn_selected);
                        holder.newTaskButtonDesc2.setText("已签到");
                        holder.newTaskButtonDesc2.setTextColor(context.getResources().getColor(R.color.game_color_666666));
                        signDayComplete = true;
                    } else {
                        holder.newTaskButton2.setBackgroundResource(R.drawable.dialog_new_task_btn);
                        holder.newTaskButtonDesc2.setText("点击签到");
                        holder.newTaskButtonDesc2.setTextColor(context.getResources().getColor(R.color.game_color_ffff5600));
                    }
                } else if (subTask.type == 3) {//兑换
                    // The exchange step uses the normal background only when both earlier steps
                    // are done; otherwise it uses the selected background, the same one that marks
                    // a finished step.
                    if (playComplete && signDayComplete) {//可兑换
                        holder.newTaskButton3.setBackgroundResource(R.drawable.dialog_new_task_btn);
                    } else {
                        holder.newTaskButton3.setBackgroundResource(R.drawable.dialog_new_task_btn_selected);
                    }
                }
            }

        }
        // taskDesc is shown even when the subtask list is null or empty.
        holder.newTaskLimit.setText(newUserTask.taskDesc);
        // Each step's button and its image call the same handler, and the handlers read the
        // subtasks again at click time instead of using the flags computed above.
        holder.newTaskButton1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNewUserTask(newUserTask, holder);
            }
        });
        holder.newTaskImage1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                playNewUserTask(newUserTask, holder);
            }
        });
        holder.newTaskButton2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInNewUserTask(newUserTask, holder);
            }
        });
        holder.newTaskImage2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                signInNewUserTask(newUserTask, holder);
            }
        });
        holder.newTaskButton3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemNewUserTask(newUserTask, holder);
            }
        });
        holder.newTaskImage3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                redeemNewUserTask(newUserTask, holder);
            }
        });
        // Opens the rules page. Its URL depends on whether getEvg returns "fat", has the channel
        // appended, and is opened with extra_down_time 0; IntValue(1) is then posted.
        holder.newTaskRule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_newRule");
                baseUbtEvent.putBusinessInfo("source", source);
                UbtManager.getInstance().sendEvent(baseUbtEvent);
                String url;
                if ("fat".equals(AppNetClient.INSTANCE.getEvg())) {
                    url = "https://m.gamecenter.example/AppGameCenterH5/fat/latest/index.html#/taskRul";
                } else {
                    url = "https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/taskRul";
                }
                Intent intent = new Intent();
                intent.putExtra("extra_web_url", ChannelUrlUtils.appendChannel(url));
                intent.setClass(context, HBWebActivity.class);
                intent.putExtra("extra_video_mode", true);
                intent.putExtra("extra_down_time", 0);
                context.startActivity(intent);
                EventBus.getDefault().post(new IntValue(1));

            }
        });
    }

    /**
     * Logs one event for each type-1 subtask. If that subtask is done, the loop stops; otherwise
     * the toast and IntValue(1) follow, and the loop goes on to any later type-1 subtask.
     */
    private void playNewUserTask(GameNewUserTask newUserTask, NewUserViewHolder holder) {
        if (newUserTask.subTasks == null) {
            return;
        }
        for (GameNewUserSubTask subTask : newUserTask.subTasks) {
            if (subTask.type != 1) {
                continue;
            }
            BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_newPlay");
            baseUbtEvent.putBusinessInfo("source", source);
            // The logged labels come from the views that bindNewUserTask filled, so they match
            // what the user saw.
            baseUbtEvent.putBusinessInfo("buttonContent", holder.newTaskButtonDesc.getText().toString());
            baseUbtEvent.putBusinessInfo("task", holder.newTaskButton1.getText().toString());
            UbtManager.getInstance().sendEvent(baseUbtEvent);
            if (subTask.processStatus == 2) {
                break;
            }
            Toast.makeText(context, "继续玩游戏吧～", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new IntValue(1));
        }
    }

    /**
     * Handles the sign step of the new-user card. Only type-2 subtasks are acted on, and each one
     * that is not yet done starts a joinSignTask request.
     */
    private void signInNewUserTask(GameNewUserTask newUserTask, NewUserViewHolder holder) {
        if (newUserTask.subTasks == null) {
            return;
        }
        for (GameNewUserSubTask subTask : newUserTask.subTasks) {
            if (subTask.type == 2) {//签到
                BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_newPlay");
                baseUbtEvent.putBusinessInfo("source", source);
                baseUbtEvent.putBusinessInfo("buttonContent", holder.newTaskButtonDesc2.getText().toString());
                baseUbtEvent.putBusinessInfo("task", holder.newTaskButton2.getText().toString());
                UbtManager.getInstance().sendEvent(baseUbtEvent);
                if (subTask.processStatus == 2) {
                    // Returns on the first completed sign subtask, so no request is sent once
                    // sign-in shows as done.
                    Toast.makeText(context, "今日已经签到，明天再来", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The subtask is marked done before joinSignTask sends its request. joinSignTask
                // marks it again on success.
                subTask.processStatus = 2;
                joinSignTask();
            }
        }
    }

    /**
     * Repeats the availability check from bindNewUserTask, with the same dependence on list order,
     * so whether a click is accepted agrees with how the exchange step was drawn.
     */
    private void redeemNewUserTask(GameNewUserTask newUserTask, NewUserViewHolder holder) {
        if (newUserTask.subTasks == null) {
            return;
        }
        boolean playSubTaskComplete = false;
        boolean signSubTaskComplete = false;
        for (GameNewUserSubTask subTask : newUserTask.subTasks) {
            if (subTask.type == 1) {
                if (subTask.processStatus == 2) {
                    playSubTaskComplete = true;
                }
            }
            if (subTask.type == 2) {
                if (subTask.processStatus == 2) {
                    signSubTaskComplete = true;
                }
            }
            if (subTask.type == 3) {
                // With both steps done, the click is logged and the exchange page opens. Otherwise
                // the event logs the "不可兑换" label and a toast asks the user to finish both steps
                // first.
                if (playSubTaskComplete && signSubTaskComplete) {
                    BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_newPlay");
                    baseUbtEvent.putBusinessInfo("source", source);
                    baseUbtEvent.putBusinessInfo("buttonContent", "可兑换");
                    baseUbtEvent.putBusinessInfo("task", holder.newTaskButton3.getText().toString());
                    UbtManager.getInstance().sendEvent(baseUbtEvent);
                    openExchangeCenter();
                } else {
                    BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_newPlay");
                    baseUbtEvent.putBusinessInfo("source", source);
                    baseUbtEvent.putBusinessInfo("buttonContent", "不可兑换");
                    baseUbtEvent.putBusinessInfo("task", holder.newTaskButton3.getText().toString());
                    UbtManager.getInstance().sendEvent(baseUbtEvent);
                    Toast.makeText(context, "请先完成两个小任务哦~", Toast.LENGTH_LONG).show();
                }
            }
        }
    }

    /**
     * Opens the exchange page in HBWebActivity. The page is chosen by the same getEvg check as the
     * rules page and has the channel appended; IntValue(1) is posted after startActivity.
     */
    private void openExchangeCenter() {
        String url;
        if ("fat".equals(AppNetClient.INSTANCE.getEvg())) {
            url = " https://m.gamecenter.example/AppGameCenterH5/fat/latest/index.html#/excCenter";
        } else {
            url = " https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/excCenter";
        }
        Intent intent = new Intent();
        intent.setClass(context, HBWebActivity.class);
        intent.putExtra("extra_web_url", ChannelUrlUtils.appendChannel(url));
        intent.putExtra("extra_video_mode", true);
        intent.putExtra("extra_down_time", 0);
        context.startActivity(intent);
        EventBus.getDefault().post(new IntValue(1));
    }

    /**
     * The recommend card and the new-user card never show together: a present newUserTask hides
     * this card even when recommendTask is set.
     */
    private void bindRecommendTask(NewUserViewHolder holder, GameTaskAdapterBean task) {
        if (task.recommendTask == null || task.newUserTask != null) {
            holder.exchangeTaskLayout.setVisibility(View.GONE);
            return;
        }
        holder.exchangeTaskLayout.setVisibility(View.VISIBLE);
        final GameRecommendTask recommendTask = task.recommendTask;
        // gap is how many coins are still missing. For example, price 1000 and userGoldCoin 600
        // give gap 400 and the label "差400"; a gap of 0 or below clears the label and turns the
        // button active.
        final int gap = recommendTask.price - recommendTask.userGoldCoin;
        if (gap > 0) {
            holder.exchangeGoldNeed.setText("差" + gap);
        } else {
            holder.exchangeGoldNeed.setText("");
        }
        holder.exchangeTitle.setText(recommendTask.goodsName);
        holder.exchangePrice.setText("" + recommendTask.price);
        // Max is set before progress because ProgressBar limits progress to the current max;
        // setting progress first could cut it off at the previous max.
        holder.exchangeProgress.setMax(recommendTask.price);
        holder.exchangeProgress.setProgress(recommendTask.userGoldCoin);

        // Unlike the task row icon, this load has no placeholder or error drawable, so a failed
        // load shows no image.
        RequestBuilder request = Glide.with(this.context).asBitmap().load(recommendTask.iconUrl);
        request.fitCenter();
        request.into(holder.exchangeItemImage);
        if (gap > 0) {
            holder.exchangeButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg_white);
        } else {
            holder.exchangeButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg);
        }
        // gap and recommendTask are captured at bind time, so the click sees the coin balance from
        // this bind until the header is bound again.
        holder.exchangeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_redeem");
                baseUbtEvent.putBusinessInfo("source", source);
                // Logs whether the button was greyed, using the same gap test that chose its
                // background and that decides below between opening the page and showing a toast.
                baseUbtEvent.putBusinessInfo("status", gap > 0 ? "置灰" : "可点");
                baseUbtEvent.putBusinessInfo("price", recommendTask.price);
                baseUbtEvent.putBusinessInfo("goods", recommendTask.goodsName);
                UbtManager.getInstance().sendEvent(baseUbtEvent);

                if (gap <= 0) {
                    openExchangeCenter();
                } else {
                    Toast.makeText(context, " 金币不足，做任务赚金币吧", Toast.LENGTH_SHORT).show();
                }
            }
        });
        // The "more" button always opens the exchange page, whatever the coin balance.
        holder.exchangeMoreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseUbtEvent baseUbtEvent = new ClickButtonEvent("entertainment", "entertainment_app_task", "entertainment_app_task_moreGoods");
                baseUbtEvent.putBusinessInfo("source", source);
                baseUbtEvent.putBusinessInfo("price", recommendTask.price);
                baseUbtEvent.putBusinessInfo("goods", recommendTask.goodsName);
                UbtManager.getInstance().sendEvent(baseUbtEvent);
                openExchangeCenter();
            }
        });
    }

    /**
     * Fills the seven-day strip. The code reads signPlan indexes 0 to 6, so signPlan must hold at
     * least seven entries or binding throws.
     */
    private void bindSignTask(NewUserViewHolder holder, GameSignTask signTask, GameTaskAdapterBean task) {
        if (signTask == null) {
            holder.signTaskLayout.setVisibility(View.GONE);
            return;
        }
        holder.signTaskLayout.setVisibility(View.VISIBLE);
        // The description row is hidden while a new-user task exists, as the recommend card is.
        if (task.newUserTask != null) {
            holder.signDescLayout.setVisibility(View.GONE);
        } else {
            holder.signDescLayout.setVisibility(View.VISIBLE);
        }
        // Maps signedDays onto a 0 to 6 bar. For example, 3 gives 2, 7 gives 6 and 8 gives 0, so
        // the bar starts again after every seven days; 0 stays at 0.
        if (signTask.signedDays > 0) {
            holder.signProgress.setProgress((signTask.signedDays - 1) % 7);
        } else {
            holder.signProgress.setProgress(signTask.signedDays % 7);
        }
        holder.signProgress.setMax(6);
        holder.signDayDesc.setText(context.getString(R.string.dialog_sign_task_title_day, signTask.totalSignDays));
        // Day n counts as signed when signedDays is greater than n-1, so signedDays 3 marks days 1
        // to 3 and leaves days 4 to 7 unsigned.
        if (signTask.signedDays > 0) {
            holder.signDay1Gold.setSelected(true);
            holder.signDay1.setText("已签到");
            holder.signDay1.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay1.setText("第一天");
            holder.signDay1Gold.setSelected(false);
            holder.signDay1.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        // Day 2's coin image depends on totalSignDays. Above 7 it shows the day-2 award; at
        // exactly 7 it shows the award unless today is already signed; below 7 it shows the box
        // image with the count hidden. INVISIBLE is used instead of GONE, so the cell keeps its
        // space.
        if (signTask.totalSignDays > 7) {
            holder.signDay2Count.setText("+" + signTask.signPlan.get(1).awardNum);
            holder.signDay2Count.setVisibility(View.VISIBLE);
            holder.signDay2Gold.setImageResource(R.drawable.dialog_sign_gold_selected);
        } else if (signTask.totalSignDays == 7) {
            if (signTask.todaySignStatus == 1) {
                holder.signDay2Count.setText("");
                holder.signDay2Count.setVisibility(View.INVISIBLE);
                holder.signDay2Gold.setImageResource(R.drawable.dialog_sign_gold_box_selected);
            } else {
                holder.signDay2Count.setText("+" + signTask.signPlan.get(1).awardNum);
                holder.signDay2Count.setVisibility(View.VISIBLE);
                holder.signDay2Gold.setImageResource(R.drawable.dialog_sign_gold_selected);
            }
        } else {
            holder.signDay2Count.setText("");
            holder.signDay2Count.setVisibility(View.INVISIBLE);
            holder.signDay2Gold.setImageResource(R.drawable.dialog_sign_gold_box_selected);
        }
        if (signTask.signedDays > 1) {
            holder.signDay2Gold.setSelected(true);
            holder.signDay2.setText("已签到");
            holder.signDay2.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay2.setText("第二天");
            holder.signDay2Gold.setSelected(false);
            holder.signDay2.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        if (signTask.signedDays > 2) {
            holder.signDay3Gold.setSelected(true);
            holder.signDay3.setText("已签到");
            holder.signDay3.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay3.setText("第三天");
            holder.signDay3Gold.setSelected(false);
            holder.signDay3.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        if (signTask.signedDays > 3) {
            holder.signDay4Gold.setSelected(true);
            holder.signDay4.setText("已签到");
            holder.signDay4.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay4.setText("第四天");
            holder.signDay4Gold.setSelected(false);
            holder.signDay4.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        if (signTask.signedDays > 4) {
            holder.signDay5Gold.setSelected(true);
            holder.signDay5.setText("已签到");
            holder.signDay5.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay5.setText("第五天");
            holder.signDay5Gold.setSelected(false);
            holder.signDay5.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        if (signTask.signedDays > 5) {
            holder.signDay6Gold.setSelected(true);
            holder.signDay6.setText("已签到");
            holder.signDay6.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay6.setText("第六天");
            holder.signDay6Gold.setSelected(false);
            holder.signDay6.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        if (signTask.signedDays > 6) {
            holder.signDay7Gold.setSelected(true);
            holder.signDay7.setText("已签到");
            holder.signDay7.setTextColor(context.getResources().getColor(R.color.game_color_cccccc));
        } else {
            holder.signDay7.setText("第七天");
            holder.signDay7Gold.setSelected(false);
            holder.signDay7.setTextColor(context.getResources().getColor(R.color.game_color_666666));
        }
        // Day 2's count is not set here because the totalSignDays branch above sets it.
        holder.signDay1Count.setText("+" + signTask.signPlan.get(0).awardNum);
        holder.signDay3Count.setText("+" + signTask.signPlan.get(2).awardNum);
        holder.signDay4Count.setText("+" + signTask.signPlan.get(3).awardNum);
        holder.signDay5Count.setText("+" + signTask.signPlan.get(4).awardNum);
        holder.signDay6Count.setText("+" + signTask.signPlan.get(5).awardNum);
        holder.signDay7Count.setText("+" + signTask.signPlan.get(6).awardNum);

        // Only status 0 gets the active button; any other value, not just 1, gets the signed
        // style.
        if (signTask.todaySignStatus == 0) {
            holder.signButton.setText("签到");
            holder.signButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg);
        } else {
            holder.signButton.setText("已签到");
            holder.signButton.setBackgroundResource(R.drawable.dialog_sign_btn_bg_white);
        }
        holder.signButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // This blocks a second request once today is signed. joinSignTask sets the status
                // to 1 locally after success.
                if (signTask.todaySignStatus == 1) {
                    Toast.makeText(context, "今日已经签到，明天再来", Toast.LENGTH_SHORT).show();
                    return;
                }
                joinSignTask();
            }
        });
    }
}
