/*
 * Hosts a web page in a fragment behind a countdown, after which the user may leave freely.
 * onCreate styles the status bar and finishes at once when no URL extra is present. Otherwise it
 * reads the extras, binds the counter views, attaches the fragment and starts the countdown, in
 * that order. The countdown sets countComplete, which handleBack reads to choose between leaving
 * directly and asking for confirmation; in video mode there is no countdown and countComplete is
 * true from the start. EventBus posts of IntValueHolder values tell other subscribers about
 * completion and leaving.
 */
package com.dravarix.lib.dorbelix.web;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import app.web.GameFragment;
import app.dorbelix.overlay.IntValueHolder;
import app.dorbelix.util.ActivityHelper;

import app.statusbar.StatusBarUtils;

import com.dravarix.lib.dorbelix.R;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.concurrent.TimeUnit;

public class HBWebActivity extends AppCompatActivity {
    public GameFragment webFragment;
    public TextView countNum, countText;
    public LinearLayout countLayout;
    /**
     * Countdown length in milliseconds, taken from an extra given in seconds; zero means no timer
     * is run.
     */
    public int downTime;
    public String webUrl;
    public boolean showTopBar = true;
    public boolean showProgress = false;
    public boolean immersive = false;
    public boolean videoMode;
    /**
     * Set by startCountdown when the wait ends, or at once in video mode or with a zero downTime;
     * until then, backing out of the root page asks for confirmation.
     */
    public boolean countComplete;
    public String webTitle;

    /**
     * Kept so onDestroy can cancel it; stays null in video mode or when downTime is zero.
     */
    public CountDownTimer countDownTimer;

    public final void readIntentExtras() {
        // Without extras the fields keep their defaults: downTime 0, videoMode false, webUrl and
        // webTitle null.
        if (getIntent() == null || getIntent().getExtras() == null) {
            return;
        }
        // The extra is in seconds with a default of 5; 3 becomes 3000 ms, and 0 stays 0, which
        // makes startCountdown skip the timer.
        downTime = getIntent().getIntExtra("extra_down_time", 5) * 1000;
        webUrl = getIntent().getStringExtra("extra_web_url");
        videoMode = getIntent().getBooleanExtra("extra_video_mode", false);
        String token = getIntent().getStringExtra("extra_token");
        webTitle = getIntent().getStringExtra("extra_web_title");
    }

    public final void bindViews() {
        countNum = (TextView) findViewById(R.id.count_num);
        countText = (TextView) findViewById(R.id.count_text);
        countLayout = findViewById(R.id.ll_count);
    }

    public final void setupWebFragment() {
        SharedPreferences user = getSharedPreferences("sp_user_data", MODE_PRIVATE);
        String token = user.getString("token", "");
        // The fragment is built from buildArguments, so readIntentExtras must have run first or
        // webUrl and webTitle would still be null.
        webFragment = GameFragment.newInstance(buildArguments());

        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.webFragment_con, webFragment)
                .commit();

        // The back-button binding is deferred onto the main thread because the committed
        // transaction runs later, so the fragment's views do not exist yet at this point.
        AndroidSchedulers.mainThread()
                .scheduleDirect(() -> bindBackButton(), 1000, TimeUnit.MICROSECONDS);
    }

    @Override
    public void onBackPressed() {
        handleBack();
    }

    /**
     * Confirmation shown when leaving before the countdown completes: cancel keeps the page, and
     * confirm finishes the activity and posts IntValueHolder 4 and then 3.
     */
    public final void showDialog() {

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(getString(R.string.game_sure_dialog_title));
        builder.setNegativeButton(getString(R.string.game_sure_dialog_cancel), (dialog, which) -> {
            dialog.dismiss();
        });
        builder.setPositiveButton(getString(R.string.game_sure_dialog_sure), (dialog, which) -> {
            dialog.dismiss();
            finish();

            EventBus.getDefault().post(new IntValueHolder(4));
            EventBus.getDefault().post(new IntValueHolder(3));
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityHelper.setup(this);
        setContentView(R.layout.activity_hb_webview);
        immersive = getIntent().getBooleanExtra("extra_immersive", false);
        if (immersive) {//沉浸式
            StatusBarUtils.setTranslucent(this, false);
        } else {
            StatusBarUtils.setColor(this, Color.WHITE);
        }

        // With no URL there is nothing to load, so the activity closes before any view binding or
        // fragment setup.
        if (TextUtils.isEmpty(getIntent().getStringExtra("extra_web_url"))) {
            finish();
            return;
        }
        // Order matters: the extras feed the fragment arguments, and the views must be bound
        // before startCountdown writes to them.
        readIntentExtras();
        bindViews();
        setupWebFragment();
        startCountdown();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Cancelling stops onTick and onFinish from touching views and posting events after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shared by the system back key and the fragment's title image. Web history is walked first.
     * Only at the root page does countComplete decide: a completed countdown leaves, posting
     * IntValueHolder 3 unless in video mode, and otherwise the confirmation dialog appears.
     */
    public final void handleBack() {
        // webFragment is set by setupWebFragment, which onCreate always reaches once its URL check
        // passes.
        if (webFragment.getWebView().canGoBack()) {
            webFragment.getWebView().goBack();//网页后退
        } else if (countComplete) {//网页不能后退且完成时间
            if (!videoMode) {
                EventBus.getDefault().post(new IntValueHolder(3));
            }
            finish();
        } else {
            showDialog();
        }
    }

    public final void bindBackButton() {
        webFragment.getTitleImage().setOnClickListener(v -> handleBack());
    }

    public final void startCountdown() {

        // Video mode hides the counter and counts as complete at once, so back leaves without a
        // dialog.
        if (videoMode) {
            countComplete = true;
            countLayout.setVisibility(View.GONE);
        } else {
            countLayout.setVisibility(View.VISIBLE);
            if (downTime == 0) {//不需要等待
                countNum.setText("");
                countText.setText(R.string.game_count_complete_text);
                countComplete = true;
                EventBus.getDefault().post(new IntValueHolder(2));
            } else {
                // Ticks every second and shows whole seconds left; for example, 4999 ms remaining
                // displays 4s, because the division truncates.
                countDownTimer = new CountDownTimer(downTime, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        countNum.setText(getString(R.string.game_count_review) + (millisUntilFinished / 1000) + "s");
                    }

                    @Override
                    public void onFinish() {
                        countNum.setText("");
                        countText.setText(R.string.game_count_complete_text);
                        // The completion event is posted once, when the timer ends, and
                        // countComplete then lets back leave without a dialog.
                        EventBus.getDefault().post(new IntValueHolder(2));
                        countComplete = true;
                    }
                };
                countDownTimer.start();
            }
        }
    }

    /**
     * Builds the keys read by GameFragment. The style is fixed at 0, and the top-bar and progress
     * flags come from field defaults (shown, hidden) because no extra changes them. The title key
     * is added only when a title was given.
     */
    public final Bundle buildArguments() {
        Bundle bundle = new Bundle();
        bundle.putString("extra_web_url", webUrl);
        bundle.putInt("extra_web_style", 0);
        bundle.putBoolean("extra_web_show_progress", showProgress);
        bundle.putBoolean("extra_web_show_top_bar", showTopBar);
        bundle.putBoolean("extra_immersive", immersive);
        if (null != webTitle) {
            bundle.putString("extra_web_title", webTitle);
        }
        return bundle;
    }
}
