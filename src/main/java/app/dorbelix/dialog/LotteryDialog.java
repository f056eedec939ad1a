/*
 * Shows a lottery prompt over WebGameActivity with a horizontal grid of prizes and a pulsing draw
 * button. requestLuckDraw fetches the prize list, builds the adapter and calls show. show sizes
 * the window and restarts CountdownThread, which posts playLotteryAnimation to the button once a
 * second. When playable, tapping the button closes the dialog and calls requestActivityWares,
 * which saves the result to shared preferences under keys ending in gameKey, updates the activity
 * and opens LotteryReceiveDialog.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.api.callback.ApiObserver;
import app.dorbelix.util.ClickThrottle;
import app.dorbelix.util.MediaUtils;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.req.ActivityWaresReq;
import com.dravarix.lib.dorbelix.net.entity.req.LuckDrawReq;
import com.dravarix.lib.dorbelix.net.entity.res.ActivityWaresRes;
import com.dravarix.lib.dorbelix.net.entity.res.LuckDrawRes;
import com.dravarix.lib.dorbelix.web.WebGameActivity;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each show() starts a new CountdownThread; it is interrupted when the dialog is shown again or
 * stops, however it is dismissed.
 */
public class LotteryDialog extends Dialog {

    public ImageView closeButton;
    public RecyclerView recyclerView;
    public TextView lotteryButton;
    /**
     * Null until the first show.
     */
    public CountdownThread timerThread;

    public Context context;
    public GameInfo gameInfo;
    public LuckDrawAdapter adapter;

    public WebGameActivity activity;
    /**
     * Suffix for every preference key written in requestActivityWares.
     */
    public String gameKey;

    /**
     * False makes the draw button show a toast instead of drawing.
     */
    public boolean playable;

    // Pulses the lottery button, on the main thread, once a second until interrupted.
    public class CountdownThread extends Thread {

        @Override
        public void run() {
            // An interrupt that arrives between sleeps ends the loop at this check.
            while (!isInterrupted()) {
                try {
                    // One pulse is queued each second. A pulse takes 500 ms up and 500 ms down, so
                    // pulses do not overlap.
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    // Catching the exception clears the interrupt flag, so the loop check would
                    // not see it, and returning here is what ends the thread.
                    e.printStackTrace();
                    return;
                }
                // Posting through the button runs the animation on the main thread, since views
                // must not be touched from this worker thread.
                lotteryButton.post(LotteryDialog.this::playLotteryAnimation);
            }
        }
    }

    public LotteryDialog(@NonNull WebGameActivity activity, GameInfo gameInfo,
                         String gameKey, boolean playable) {
        super(activity, R.style.base_dialog);
        this.context = activity;
        this.gameInfo = gameInfo;
        this.activity = activity;
        this.gameKey = gameKey;
        this.playable = playable;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_lottery);

        closeButton =  findViewById(R.id.lottery_close);
        recyclerView = findViewById(R.id.recyclerView);
        lotteryButton = findViewById(R.id.lottery);

        // GridLayoutManager extends LinearLayoutManager, so one variable holds either choice.
        LinearLayoutManager manager;
        if (gameInfo.verticalScreen) {
            manager = new GridLayoutManager(context, 2);
        } else{
            manager = new GridLayoutManager(context, 1);
        }

        // With horizontal orientation, the span count is the number of rows: 2 for vertical-screen
        // games, 1 otherwise, scrolling sideways.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(manager);
        // requestLuckDraw sets the adapter before it calls show, and onCreate runs during the
        // first show, so on that path the adapter is in place here.
        recyclerView.setAdapter(adapter);
        recyclerView.setNestedScrollingEnabled(false);

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The thread is stopped before dismiss, and onStop stops it as well.
                if (timerThread != null) {
                    timerThread.interrupt();
                }
                dismiss();
            }
        });
        lotteryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (playable) {
                    // A draw needs playable true and a tap that ClickThrottle.isFastClick does not
                    // flag. The dialog closes before the request, so the result appears in a new
                    // dialog.
                    if (!ClickThrottle.isFastClick()) {
                        if (timerThread != null) {
                            timerThread.interrupt();
                        }
                        dismiss();

                        requestActivityWares();
                    }
                } else {
                    Toast.makeText(context, "玩游戏时长未到无法参与", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();

        // Only the height is set, from MediaUtils.dpToPx of 463 for vertical-screen games or 340
        // otherwise. The width keeps the window's current value.
        if (gameInfo.verticalScreen) {
            params.height = MediaUtils.dpToPx(getContext(), 463.0);
        } else {
            params.height = MediaUtils.dpToPx(getContext(), 340.0);
        }
        window.setAttributes(params);
        // A fresh thread is started on every show, and an earlier one is stopped.
        if (timerThread != null) {
            timerThread.interrupt();
        }
        timerThread = new CountdownThread();
        timerThread.start();
        super.show();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Back and outside taps dismiss without the buttons, so the pulse stops here too.
        if (timerThread != null) {
            timerThread.interrupt();
        }
    }

    public final void requestActivityWares() {
        // The request carries only the game's token.
        ActivityWaresReq req = new ActivityWaresReq();
        req.setToken(gameInfo.token);
        AppNetClient.INSTANCE.getService(PortalService.class).activityWares(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<ActivityWaresRes>() {
                    @Override
                    public void onApiSuccess(ActivityWaresRes activityWaresRes) {
                        // A null result writes no preference and opens no dialog.
                        if (activityWaresRes != null) {
                            activity.setLotteryDrawnText();
                            SharedPreferences userData =
                                    context.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE);
                            SharedPreferences.Editor edit = userData.edit();
                            // Each key joins a fixed prefix with gameKey. For example, gameKey
                            // "42" gives "game_lottery42" set to -1, plus "goods_name42",
                            // "grant_type42" and "link_url42".
                            edit.putLong("game_lottery"+gameKey, -1);
                            edit.putString("goods_name" + gameKey, activityWaresRes.getGoodsName());
                            edit.putInt("grant_type" + gameKey, activityWaresRes.getGrantType());
                            edit.putString("link_url" + gameKey, activityWaresRes.getCsLinkUrl());
                            // commit writes synchronously before the receive dialog appears.
                            edit.commit();

                            LotteryReceiveDialog dialog = new LotteryReceiveDialog(context, gameInfo, activityWaresRes);
                            // Outside taps cannot cancel the receive dialog.
                            dialog.setCanceledOnTouchOutside(false);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // Failure handling is left to ApiObserver's default.
                        super.onApiFailed(code, msg);
                    }
                });
    }

    public final void playLotteryAnimation() {
        // Passing true makes the set's interpolator apply to every child animation.
        AnimationSet animationSet = new AnimationSet(true);
        // Scales the width from 1 to 1.2 around the center while the height stays at 1. The alpha
        // from 1 to 1 changes nothing visible.
        animationSet.addAnimation(new ScaleAnimation(1, 1.2f, 1, 1, Animation.RELATIVE_TO_SELF,
                0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
        animationSet.addAnimation(new AlphaAnimation(1f, 1f));
        animationSet.setDuration(500);
        animationSet.setInterpolator(new AccelerateInterpolator());
        // Fill-after holds the 1.2 width until onAnimationEnd starts the return.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                AnimationSet newSet = new AnimationSet(true);
                // The return half scales from 1.2 back to 1 over 500 ms with deceleration, and
                // does not keep its end state.
                newSet.addAnimation(new ScaleAnimation(1.2f, 1, 1, 1, Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF, 0.5f));
                newSet.addAnimation(new AlphaAnimation(1f, 1f));
                newSet.setDuration(500);
                newSet.setInterpolator(new DecelerateInterpolator());
                newSet.setFillAfter(false);
                lotteryButton.startAnimation(newSet);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        lotteryButton.startAnimation(animationSet);
    }

    public void requestLuckDraw() {
        // The request is sent with no fields set.
        LuckDrawReq req = new LuckDrawReq();
        AppNetClient.INSTANCE.getService(PortalService.class).luckDraw(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<LuckDrawRes>>() {
                    @Override
                    public void onApiSuccess(List<LuckDrawRes> luckDrawRes) {
                        // Null or empty lists leave the dialog hidden. Otherwise a fresh adapter
                        // is built before show, so onCreate can attach it.
                        if (luckDrawRes != null && luckDrawRes.size() > 0) {
                            adapter = new LuckDrawAdapter(context);
                            adapter.setItems(luckDrawRes);
                            show();
                        }
                    }

                    // Failures are ignored and nothing is shown.
                    @Override
                    public void onApiFailed(int code, String msg) {

                    }
                });
    }
}
