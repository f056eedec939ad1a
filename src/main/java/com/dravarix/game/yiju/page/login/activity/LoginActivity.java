/*
 * Runs a phone-number login screen where the user enters a mobile number, a verification code and
 * an optional invitation code, and must tick the agreement box before logging in. Requesting a
 * code calls sendAuthCode and starts a 60-second countdown that locks the code button. Logging in
 * sends a LoginRequest that also carries the stored imei, oaid and channel. Both network callbacks
 * are observed on the main thread and report success by posting a message to messageHandler, which
 * shows the result and, after a login, opens MainActivity and finishes. Page view and exit events
 * are tracked in onCreate and onDestroy.
 */
package com.dravarix.game.yiju.page.login.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.blankj.utilcode.util.h;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.model.bean.GetUserInfoT;
import com.dravarix.game.yiju.model.bean.UserInfoBean;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.AuthCodeRequest;
import com.dravarix.game.yiju.net.LoginRequest;
import com.dravarix.game.yiju.page.main.activity.MainActivity;
import com.dravarix.game.yiju.util.ChannelUtil;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.dravarix.game.yiju.widget.TitleView;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseActivity {

    @BindView(R.id.edit_user)
    EditText editUser;
    @BindView(R.id.edit_pwd)
    EditText editPwd;
    @BindView(R.id.edit_invitation_code)
    EditText editInvitationCode;
    @BindView(R.id.login)
    ImageView login;
    @BindView(R.id.verification_code)
    TextView verificationCode;
    @BindView(R.id.login_title)
    TitleView loginTitle;

    /**
     * Snapshots of the three inputs, taken when a button is clicked in onViewClicked and read
     * later by performLogin and requestAuthCode.
     */
    String mobile;
    String code;
    String invitationCode;
    @BindView(R.id.login_box)
    CheckBox loginBox;
    /**
     * Created in onCreate with a 60,000 ms span and 1,000 ms ticks. It is cancelled in onDestroy
     * and after a successful login.
     */
    private VerificationCountDownTimer countDownTimer;

    /**
     * Created without a Looper argument, so it is tied to the thread that builds the activity (the
     * main thread), and handleMessage may touch views. Senders set what to 16 for a login result
     * or 32 for a code result. They set obj to an Integer, where 0 means success; an obj of any
     * other type would fail the (int) cast.
     */
    @SuppressLint("HandlerLeak")
    private Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            switch (msg.what) {

                case 16: // login result

                    if ((int) msg.obj == 0) {
                        countDownTimer.cancel();
                        ToastUtils.show(getApplicationContext(), "登录成功");
                        UserInfo.clear();

                        // A second toast with UserInfo.loginMessage appears only when h.a returns
                        // false for it.
                        if (!h.a(UserInfo.loginMessage))
                            ToastUtils.show(getApplicationContext(), UserInfo.loginMessage);
                        ClickListenerFactory.openActivity(MainActivity.class);


                        finish();
                    } else {

                        ToastUtils.show(getApplicationContext(), "用户名或密码不对");
                    }

                    break;
                case 32: // auth code result

                    if ((int) msg.obj == 0) {
                        ToastUtils.show(getApplicationContext(), "获取验证码成功");
                    } else {


                        ToastUtils.show(getApplicationContext(), "获取验证码失败");
                    }

                    break;
                default:
                    break;
            }
        }
    };


    @Override
    public void initData() {

    }

    @Override
    public void initView(Bundle savedInstanceState) {
        loginTitle.setTitleCotent("登录");

    }

    /**
     * Only swaps the login button image to mirror the box. The login click checks loginBox itself,
     * so the image does not gate login.
     */
    @OnCheckedChanged(R.id.login_box)
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        if (isChecked) {
            login.setImageResource(R.drawable.login_true);
        } else {
            login.setImageResource(R.drawable.login_flase);
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_yiju_login");
        UBTGlobal
                .getInstance()
                .track(pageViewEvent);

        // 60 seconds with a tick each second. onTick shows whole seconds by integer division, so
        // 59,999 ms left displays 59.
        countDownTimer = new VerificationCountDownTimer(60000, 1000);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here stops further onTick and onFinish calls that would otherwise update
        // views of a destroyed activity.
        countDownTimer.cancel();
        PageViewOutEvent pageViewEvent = new PageViewOutEvent("entertainment", "entertainment_yiju_login");
        UBTGlobal
                .getInstance()
                .track(pageViewEvent);
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @OnClick({R.id.login, R.id.verification_code, R.id.privacy, R.id.service_agreement})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.login: //登录
                // The agreement check comes first, so nothing is read or sent until the box is
                // ticked.
                if (!loginBox.isChecked()) {
                    ToastUtils.show(getApplicationContext(), "请勾选协议");
                    return;
                }
                mobile = editUser.getText().toString();
                code = editPwd.getText().toString();
                invitationCode = editInvitationCode.getText().toString();

                // Only the mobile number and code are required, and the invitation code may be
                // empty. Whitespace-only input does not equal "" and passes this check.
                if (mobile.equals("") || code.equals("")) {

                    ToastUtils.show(getApplicationContext(), "请输入完整信息");

                } else {
                    ClickButtonEvent clickButtonEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_login", "entertainment_yiju_login_loginButton");
                    UBTGlobal
                            .getInstance()
                            .track(clickButtonEvent);
                    performLogin();

                }
                break;
            case R.id.verification_code://获取验证码
                mobile = editUser.getText().toString();
                // When h.a returns true for the number, a toast asks for it and neither the
                // request nor the countdown starts.
                if (h.a(mobile)) {

                    ToastUtils.show(getApplicationContext(), "请输入手机号");
                    return;
                }
                // The countdown starts right after the request is issued, without waiting for its
                // result, so the button stays locked even if the request fails. It unlocks in
                // onFinish.
                requestAuthCode();
                countDownTimer.start();
                break;

            case R.id.privacy://跳转协议
                ClickListenerFactory.openWebPage("https://m.game.example/app/latest/index.html#/privacyAgreement");
                break;
            case R.id.service_agreement://跳转协议
                ClickListenerFactory.openWebPage("https://m.game.example/app/latest/index.html#/serviceAgreement");
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void requestAuthCode() {
        // Sends the mobile number captured in onViewClicked, and observeOn puts both callbacks on
        // the main thread. Success posts what 32 with obj 0 to messageHandler. Failure only shows
        // a network toast and leaves the countdown running.
        AuthCodeRequest authCodeRequest = new AuthCodeRequest();
        authCodeRequest.setMobile(mobile);
        ApiClient.INSTANCE.getService(ApiService.class).sendAuthCode(authCodeRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<Boolean>() {

                    @Override
                    public void onApiSuccess(Boolean  basicUser) {
                        Log.e("onApiSuccess user=", JsonUtils.toJson(basicUser));
                        Message message = messageHandler.obtainMessage();
                        message.what = 32;
                        message.obj = 0;
                        messageHandler.sendMessage(message);

                    }


                    @Override
                    public void onApiFailed(int code, String message) {
                        ToastUtils.show(App.getContext(), "网络异常，请检查网络！");
                    }
                });
    }


    /**
     * 登录
     */
    private void performLogin() {

        // Reads the private "data" preferences. The imei1 and oaid entries fall back to an empty
        // string when they were never stored, so the request is still sent without them.
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);

        LoginRequest request = new LoginRequest();
        request.setCode(code);
        request.setImei(sharedPreferences.getString("imei1", ""));
        request.setInvitationCode(invitationCode);
        request.setMobile(mobile);
        request.setChannel(ChannelUtil.getChannel(App.getContext()));
        request.setOaid(sharedPreferences.getString("oaid", ""));
        ApiClient.INSTANCE.getService(ApiService.class).login(request)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<UserInfoBean>() {
                    @Override
                    public void onApiSuccess(UserInfoBean user) {

                        // The token arrives on the outer response rather than inside the user
                        // info, so it is copied into userInfo before save reads it back through
                        // getToken.
                        GetUserInfoT userInfo = user.getUserInfo();
                        userInfo.setToken(user.getToken());

                        UserInfo.save(userInfo.getGuid(), userInfo.getMobile(), userInfo.getNickName(),
                                userInfo.getToken(), userInfo.getSex(), userInfo.getGoldCoin(),
                                userInfo.getHeadPortraitUrl(), userInfo.getInvitationCode(),
                                userInfo.getNewUser(),userInfo.getChannel(),user.getActivityNote(),
                                userInfo.getOaid());

                        // Reports success through messageHandler with what 16 and obj 0. Failures
                        // never reach the handler and are shown in onApiFailed instead.
                        Message message = messageHandler.obtainMessage();
                        message.what = 16;
                        message.obj = 0;
                        messageHandler.sendMessage(message);


                    }


                    @Override
                    public void onApiFailed(int code, String message) {
                       // When h.a returns true for the server's message, the generic network error
                       // text is shown instead.
                       if(h.a(message))
                           message = "网络异常，请检查网络！";
                        ToastUtils.show(App.getContext(), message);
                    }
                });
    }


    /**
     * A non-static inner class, so its callbacks reach the activity's verificationCode field.
     * While it runs it keeps the code button locked and shows the seconds left.
     */
    class VerificationCountDownTimer extends CountDownTimer {

        /**
         * @param millisInFuture    The number of millis in the future from the call
         * to {@link #start()} until the countdown is done and {@link #onFinish()}
         * is called.
         * @param countDownInterval The interval along the way to receive
         * {@link #onTick(long)} callbacks.
         */
        public VerificationCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        /**
         * Callback fired on regular interval.
         *
         * @param millisUntilFinished The amount of time until finished.
         */
        @Override
        public void onTick(long millisUntilFinished) {

            // Exceptions are swallowed, so a tick after unbind has cleared verificationCode to
            // null does nothing instead of crashing.
            try {
                verificationCode.setBackgroundColor(Color.parseColor("#B6B6D8"));
                verificationCode.setClickable(false);
                // For example, 42,500 ms left gives 42500 / 1000 = 42 in the label.
                verificationCode.setText("(" + millisUntilFinished / 1000 + ") 秒后可重新发送");
            } catch (Exception e) {
            }

        }

        /**
         * Callback fired when the time is up.
         */
        @Override
        public void onFinish() {
            try {
                // Restores the label, clickability and green background so another code can be
                // requested.
                verificationCode.setText("重新获取验证码");
                verificationCode.setClickable(true);
                verificationCode.setBackgroundColor(Color.parseColor("#4EB84A"));
            } catch (Exception e) {
            }

        }
    }

}
