/*
 * Second step of a phone login: the user types an SMS code into four single-character fields, and
 * the activity sends it with the phone number from the "extra_phone_num" intent extra.
 * CodeInputWatcher moves focus forward and calls submitLogin once all four fields hold text.
 * BackspaceKeyListener moves focus back on empty fields. A 60-second SmsCountDownTimer controls
 * when the resend control reappears, and requestSmsCode restarts it after a successful resend. A
 * successful login goes through saveLoginAndEnterMain, which stores the user data in preferences
 * and replaces this screen with MainActivity.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

import app.R;
import app.api.callback.ApiObserver;
import app.databinding.EditFormBinding;
import app.game.launch.GameLauncher;
import app.dorbelix.util.ChannelUrlUtils;
import app.util.DeviceUtils2;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.WebNavigator;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.AuthCodeReq;
import com.dravarix.game.yiju.net.request.LoginReq;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.game.yiju.net.response.UserInfoRes;

/**
 * The phone number is read from the intent each time it is needed, so the title, resend and login
 * all use the same extra; network callbacks check binding for null before touching views.
 */
public class LoginSmsActivity extends BaseBindActivity<EditFormBinding> implements View.OnClickListener {

    /**
     * A backspace on an empty code field arms the listener; the next one clears
     * the previous field and moves focus back to it.
     */
    public class BackspaceKeyListener implements View.OnKeyListener {
        /**
         * One flag serves all three listened fields, so an arm set on one empty field still counts
         * after focus moves to another empty field.
         */
        public boolean backspacePending = false;

        /**
         * The key action is not checked, so the down and up events of one press each pass through
         * here; on an empty field the first event arms and the second clears the previous field.
         */
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode != KeyEvent.KEYCODE_DEL) {
                return false;
            }
            // nameInput has no key listener, so the chain is phoneInput back to nameInput,
            // codeInput back to phoneInput, passwordInput back to codeInput.
            if (LoginSmsActivity.this.binding.phoneInput.hasFocus() && LoginSmsActivity.this.binding.phoneInput.getText().length() == 0) {
                if (this.backspacePending) {
                    // Clearing the previous field fires CodeInputWatcher, but the focused field is
                    // empty, so focus does not advance and nothing is submitted.
                    LoginSmsActivity.this.binding.nameInput.setText("");
                    LoginSmsActivity.this.binding.nameInput.requestFocus();
                    this.backspacePending = false;
                } else {
                    this.backspacePending = true;
                }
            } else if (LoginSmsActivity.this.binding.codeInput.hasFocus() && LoginSmsActivity.this.binding.codeInput.getText().length() == 0) {
                if (this.backspacePending) {
                    LoginSmsActivity.this.binding.phoneInput.setText("");
                    LoginSmsActivity.this.binding.phoneInput.requestFocus();
                    this.backspacePending = false;
                } else {
                    this.backspacePending = true;
                }
            } else if (LoginSmsActivity.this.binding.passwordInput.hasFocus() && LoginSmsActivity.this.binding.passwordInput.getText().length() == 0) {
                if (this.backspacePending) {
                    LoginSmsActivity.this.binding.codeInput.setText("");
                    LoginSmsActivity.this.binding.codeInput.requestFocus();
                    this.backspacePending = false;
                } else {
                    this.backspacePending = true;
                }
            }
            // Returning false leaves the event to the field's own handling, so backspace in a
            // non-empty field still deletes its character.
            return false;
        }
    }

    /**
     * Moves focus to the next code field once a digit is entered and logs in
     * as soon as all four fields are filled.
     */
    public class CodeInputWatcher implements TextWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // A field advances focus only while it has focus and holds text, e.g. typing "7" into
            // focused nameInput moves focus to phoneInput.
            if (LoginSmsActivity.this.binding.nameInput.hasFocus() && LoginSmsActivity.this.binding.nameInput.getText().length() > 0) {
                LoginSmsActivity.this.binding.phoneInput.requestFocus();
            } else if (LoginSmsActivity.this.binding.phoneInput.hasFocus() && LoginSmsActivity.this.binding.phoneInput.getText().length() > 0) {
                LoginSmsActivity.this.binding.codeInput.requestFocus();
            } else if (LoginSmsActivity.this.binding.codeInput.hasFocus() && LoginSmsActivity.this.binding.codeInput.getText().length() > 0) {
                LoginSmsActivity.this.binding.passwordInput.requestFocus();
            }
            // Any empty field stops here, so clearing the fields after a failed login cannot
            // trigger another submit.
            if (LoginSmsActivity.this.binding.nameInput.getText().length() <= 0 || LoginSmsActivity.this.binding.phoneInput.getText().length() <= 0 || LoginSmsActivity.this.binding.codeInput.getText().length() <= 0 || LoginSmsActivity.this.binding.passwordInput.getText().length() <= 0) {
                return;
            }
            LoginSmsActivity.this.submitLogin();
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    }

    /**
     * Each tick writes the remaining seconds to hintText; at the end hintText is hidden and
     * tipText is shown again.
     */
    public class SmsCountDownTimer extends CountDownTimer {
        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            // Any exception from the view update is swallowed, so a late callback that cannot
            // reach the views is ignored.
            try {
                LoginSmsActivity.this.binding.hintText.setVisibility(View.GONE);
                LoginSmsActivity.this.binding.tipText.setVisibility(View.VISIBLE);
            } catch (Exception unused) {
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            try {
                // Integer division truncates, e.g. 45800 ms left shows 45.
                LoginSmsActivity.this.binding.hintText.setText((millisUntilFinished / 1000) + " 秒后重新发送");
            } catch (Exception unused) {
            }
        }
    }

    public CodeInputWatcher codeWatcher = new CodeInputWatcher();

    public BackspaceKeyListener keyListener = new BackspaceKeyListener();

    /**
     * 60000 ms in total with a tick every 1000 ms; this one instance is started in initView,
     * restarted after each successful resend, and cancelled on login success and in onDestroy.
     */
    public SmsCountDownTimer countDownTimer = new SmsCountDownTimer(60000, 1000);

    /**
     * tipText stays disabled until one of requestSmsCode's callbacks re-enables it, provided
     * binding is still set.
     */
    public void regainSmsCode(View view) {
        this.binding.tipText.setEnabled(false);
        requestSmsCode();
    }

    @Override
    public void initView() {
        if (this.binding == null) {
            return;
        }
        this.binding.titleBar.divider.setVisibility(View.INVISIBLE);
        this.binding.titleBar.container.setVisibility(View.VISIBLE);
        this.binding.titleBar.titleView.setText("帮助");
        this.binding.titleBar.titleView.setVisibility(View.VISIBLE);
        // The title view goes to onClick, which opens a help web page with the channel appended;
        // tapping the container finishes this screen.
        this.binding.titleBar.titleView.setOnClickListener(this);
        this.binding.titleBar.container.setOnClickListener(view -> finish());
        this.binding.titleText.setText("验证码已发送至" + getIntent().getStringExtra("extra_phone_num"));
        // All four fields share one watcher, but only the last three get the key listener, since
        // the first field has no previous field.
        this.binding.nameInput.addTextChangedListener(this.codeWatcher);
        this.binding.phoneInput.addTextChangedListener(this.codeWatcher);
        this.binding.phoneInput.setOnKeyListener(this.keyListener);
        this.binding.codeInput.addTextChangedListener(this.codeWatcher);
        this.binding.codeInput.setOnKeyListener(this.keyListener);
        this.binding.passwordInput.addTextChangedListener(this.codeWatcher);
        this.binding.passwordInput.setOnKeyListener(this.keyListener);
        this.binding.nameInput.setFocusable(true);
        this.binding.nameInput.setFocusableInTouchMode(true);
        this.binding.nameInput.requestFocus();
        getWindow().setSoftInputMode(5);
        // The countdown starts when the screen is set up; in this code requestSmsCode is reached
        // only through regainSmsCode.
        this.countDownTimer.start();
    }

    /**
     * On success tipText is re-enabled but hidden, hintText is shown and the countdown restarts;
     * on failure tipText is only re-enabled and a network-error toast appears.
     */
    public final void requestSmsCode() {
        String phone = getIntent().getStringExtra("extra_phone_num");
        AuthCodeReq req = new AuthCodeReq();
        req.setMobile(phone);
        AppGameNetClient.INSTANCE.getService(PortalService.class).sendAuthCode(req).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<Boolean>() {
            @Override
            public void onApiSuccess(Boolean res) {
                Log.e("onApiSuccess user=", JsonUtils.INSTANCE.toJsonByHelper(res));
                if (LoginSmsActivity.this.binding == null) {
                    return;
                }
                LoginSmsActivity.this.binding.tipText.setEnabled(true);
                LoginSmsActivity.this.binding.tipText.setVisibility(View.GONE);
                LoginSmsActivity.this.binding.hintText.setVisibility(View.VISIBLE);
                LoginSmsActivity.this.countDownTimer.start();
            }

            @Override
            public void onApiFailed(int code, String msg) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("getVerificationCode_failed_code=");
                stringBuilder.append(code);
                stringBuilder.append(",msg=");
                stringBuilder.append(msg);
                String desc = stringBuilder.toString();
                Log.e("LoginActivity", desc);
                if (LoginSmsActivity.this.binding == null) {
                    return;
                }
                LoginSmsActivity.this.binding.tipText.setEnabled(true);
                ToastUtils.showToast(App.getInstance().getApplicationContext(), "网络异常，请检查网络！");
            }
        });
    }

    public final void login() {
        // Joins the four field values in order, e.g. "1","2","3","4" gives "1234", and sends the
        // result with the phone number, channel, and the imei1 and oaid values from sp_game_data
        // (empty string when absent).
        showLoading("");
        String name = this.binding.nameInput.getText().toString();
        String phone = this.binding.phoneInput.getText().toString();
        String code = this.binding.codeInput.getText().toString();
        String card = this.binding.passwordInput.getText().toString();
        String fullCode = name + phone + code + card;
        LoginReq req = new LoginReq();
        req.setCode(fullCode);
        req.setImei(PrefsHelper.open(this, "sp_game_data").getString("imei1", ""));
        req.setMobile(getIntent().getStringExtra("extra_phone_num"));
        req.setChannel(DeviceUtils2.getChannel(App.getInstance().getApplicationContext()));
        req.setOaid(PrefsHelper.open(this, "sp_game_data").getString("oaid", ""));
        AppGameNetClient.INSTANCE.getService(PortalService.class).login(req).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<UserInfoRes>() {
            @Override
            public void onApiSuccess(UserInfoRes res) {
                Log.e("onApiSuccess user111=", JsonUtils.INSTANCE.toJsonByHelper(res));
                // With a null response or binding nothing else runs, including dismissLoading.
                if (res == null || LoginSmsActivity.this.binding == null) {
                    return;
                }
                LoginSmsActivity.this.dismissLoading();
                LoginSmsActivity.this.saveLoginAndEnterMain(res);
            }

            @Override
            public void onApiFailed(int code, String msg) {
                StringBuilder stringBuilder = new StringBuilder();
                stringBuilder.append("loginRequest_failed_code=");
                stringBuilder.append(code);
                stringBuilder.append(",msg=");
                stringBuilder.append(msg);
                String desc = stringBuilder.toString();
                if (LoginSmsActivity.this.binding == null) {
                    return;
                }
                LoginSmsActivity.this.dismissLoading();
                // All fields are cleared and focus returns to the first field for a fresh entry.
                LoginSmsActivity.this.binding.nameInput.setText("");
                LoginSmsActivity.this.binding.phoneInput.setText("");
                LoginSmsActivity.this.binding.codeInput.setText("");
                LoginSmsActivity.this.binding.passwordInput.setText("");
                LoginSmsActivity.this.binding.nameInput.requestFocus();
                if (TextUtils.isEmpty(msg)) {
                    msg = "网络异常，请检查网络！";
                }
                // Code 204 shows linkText instead of a toast; any other code hides linkText and
                // toasts the message, or the generic network text when the message is empty.
                if (code == 204) {
                    LoginSmsActivity.this.binding.linkText.setVisibility(View.VISIBLE);
                } else {
                    LoginSmsActivity.this.binding.linkText.setVisibility(View.GONE);
                    ToastUtils.showToast(App.getInstance().getApplicationContext(), msg);
                }
            }
        });
    }

    public final void submitLogin() {
        login();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(this.binding.titleBar.titleView)) {
            String url = ChannelUrlUtils.appendChannel("https://m.portal.example/ebike-h5/latest/activity/life.html#/activity/life?feedGuid=2021042520502322071661");
            WebNavigator.openWebPage(this, url);
        }
    }

    /**
     * Stops the countdown and completes the user object: age defaults to -1 when missing, and the
     * token is copied from the response before the user is serialized.
     */
    public final void saveLoginAndEnterMain(UserInfoRes res) {
        this.countDownTimer.cancel();
        UserInfo user = res.getUserInfo();
        if (user.getAge() == null) {
            user.setAge(-1);
        }
        user.setToken(res.getToken());
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_app_data").putString("sp_app_phone_num", getIntent().getStringExtra("extra_phone_num"));
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("user_info", JsonUtils.INSTANCE.toJsonByHelper(user));
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("activity_note", res.getActivityNote());
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("token", res.getToken());
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("helloUserGuid", user.getHelloUserGuid());
        // The note is read back from preferences rather than taken from res, and is shown only
        // when non-empty.
        String msg = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("activity_note", "");
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.showToast(getApplicationContext(), msg);
        }
        // A pay token is fetched only when the stored login token is non-empty.
        if (!TextUtils.isEmpty(PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", ""))) {
            GameLauncher.getInstance().fetchPayToken();
        }
        Intent intent = new Intent(this, MainActivity.class);
        // CLEAR_TOP removes activities above an existing MainActivity in the task, and finish()
        // drops this screen so back does not return to code entry.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        finish();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, -1);
        setContentView(R.layout.activity_new_login_sms);
    }

    @Override
    public void onDestroy() {
        // Cancelling stops ticks from arriving after the activity is gone.
        this.countDownTimer.cancel();
        super.onDestroy();
    }
}
