/*
 * Collects a phone number and, once an agreement checkbox is ticked, asks the server to send an
 * auth code, then opens LoginSmsActivity with that number. initView fills the field from a saved
 * number in preferences, or focuses it with the keyboard shown, and then queries the agreement
 * status to set the checkbox. The submit button's selected state, set by PhoneTextWatcher, gates
 * sending. Its enabled state and text change during a send and are restored on failure and on
 * every resume. Help, privacy and user-agreement links open web pages with the channel appended.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.Nullable;

import app.api.callback.ApiObserver;
import app.databinding.LoginFormBinding;
import app.dorbelix.util.ChannelUrlUtils;
import app.format.CardNumberWatcher;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.WebNavigator;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.AgreementStatusReq;
import com.dravarix.game.yiju.net.request.AuthCodeReq;
import com.dravarix.game.yiju.net.response.AgreementStatusRes;

import com.blankj.utilcode.util.BarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

public class LoginActivity extends BaseBindActivity<LoginFormBinding> implements View.OnClickListener {

    /**
     * Keeps the submit button selected only while the field holds exactly 11 characters after
     * spaces are removed. It also shows the avatar image, which clears the field in onClick,
     * whenever there is any text.
     */
    public class PhoneTextWatcher extends CardNumberWatcher {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            super.onTextChanged(s, start, before, count);
            {
                String text = s.toString();
                text = text.replace(" ", "");
                // For example, "138 0000 0000" counts as 11 and selects the button; 10 or 12
                // characters clear it.
                if (text.length() == 11) {
                    binding.submitButton.setSelected(true);
                } else {
                    binding.submitButton.setSelected(false);
                }
            }


            // Counts the raw text, so a field holding only spaces still shows the clear image.
            if (s.length() > 0) {
                binding.avatarImage.setVisibility(View.VISIBLE);
            } else {
                binding.avatarImage.setVisibility(View.INVISIBLE);
            }
        }

        public PhoneTextWatcher(EditText mTargetEditText) {
            super(mTargetEditText);
        }
    }

    @Override
    public void initView() {
        // With no binding, nothing below runs, including the agreement query.
        if (null == binding) {
            return;
        }

        binding.titleBar.titleText.setVisibility(View.INVISIBLE);
        binding.titleBar.backButton.setVisibility(View.VISIBLE);
        binding.titleBar.rightButton.setText("帮助");
        binding.titleBar.rightButton.setOnClickListener(this);
        binding.titleBar.rightButton.setVisibility(View.VISIBLE);

        binding.titleBar.backButton.setOnClickListener(view -> {
            finish();
        });

        binding.submitButton.setSelected(false);
        binding.inputField.addTextChangedListener(new PhoneTextWatcher(binding.inputField));

        binding.avatarImage.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);

        // A saved number fills the field with the cursor at its end. The watcher was added just
        // above, so it runs on this setText, and a saved 11-digit number selects the submit button
        // straight away.
        String appCachedPhoneNum = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_app_data")
                .getString("sp_app_phone_num", "");

        if (!TextUtils.isEmpty(appCachedPhoneNum)) {
            binding.inputField.setText(appCachedPhoneNum);
            binding.inputField.setSelection(binding.inputField.length());
        } else {
            binding.inputField.setFocusable(true);
            binding.inputField.setFocusableInTouchMode(true);
            binding.inputField.requestFocus();
            // The field takes focus and the window asks for the keyboard to stay visible only when
            // no number is saved.
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        }


        loadAgreementStatus();

    }

    /**
     * Copies the server's agreement status into the checkbox. On failure the checkbox keeps its
     * current state, and a reply after binding is gone is ignored.
     */
    public final void loadAgreementStatus() {
        AgreementStatusReq agreementStatusReq = new AgreementStatusReq();
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryAgreementStatus(agreementStatusReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AgreementStatusRes>() {
                    @Override
                    public void onApiSuccess(AgreementStatusRes s) {
                        if (binding == null) {
                            return;
                        }
                        if (s.getAgreementStatus()) {
                            binding.checkBox.setChecked(true);
                        } else {
                            binding.checkBox.setChecked(false);
                        }

                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                    }
                });


    }


    public final void sendAuthCode() {
        // The button is disabled while the request runs, so a second tap cannot send again. Only
        // onApiFailed and onResume turn it back on, so after a success it stays disabled until
        // this screen resumes.
        binding.submitButton.setText("开始中...");
        binding.submitButton.setEnabled(false);
        String phoneNumText = binding.inputField.getText().toString();
        // Spaces are stripped, so "138 0000 0000" is sent as 11 digits.
        phoneNumText = phoneNumText.replace(" ", "");
        final String sentPhoneNum = phoneNumText;
        AuthCodeReq authCodeReq = new AuthCodeReq();
        authCodeReq.setMobile(phoneNumText);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .sendAuthCode(authCodeReq)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Boolean>() {
                    @Override
                    public void onApiSuccess(Boolean s) {
                        JsonUtils.INSTANCE.toJsonByHelper(s);
                        if (null != binding) {
                            // The number passed on is the one the code was sent to, not the
                            // current text of the field.
                            Intent verificationCodeIntent =
                                    new Intent(LoginActivity.this, LoginSmsActivity.class);
                            verificationCodeIntent.putExtra("extra_phone_num", sentPhoneNum);
                            startActivity(verificationCodeIntent);
                        }

                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // Restores the button and shows the fixed network-error toast, whatever
                        // code and msg arrive.
                        if (null != binding) {
                            binding.submitButton.setText("开始");
                            binding.submitButton.setEnabled(true);

                            ToastUtils.showToast(App.getInstance().getApplicationContext(), "网络异常，请检查网络！");

                        }
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();

                    }
                });

    }

    @Override
    public void onClick(View v) {
        // Picks the action by comparing v with the bound widgets. Submit does nothing unless the
        // button is selected. Then it sends only if the checkbox is ticked, and otherwise shows a
        // toast asking the user to accept both agreements.
        if (v.equals(binding.avatarImage)) {
            binding.inputField.setText("");
        } else if (v.equals(binding.submitButton)) {
            if (binding.submitButton.isSelected() && binding.checkBox.isChecked()) {
                sendAuthCode();
            } else if (binding.submitButton.isSelected() && !binding.checkBox.isChecked()) {
                ToastUtils.showToast(this, "请选择并接受 【用户协议】和【隐私协议】");
            }
        } else if (v.equals(binding.titleBar.rightButton)) {
            WebNavigator.openWebPage(this, ChannelUrlUtils.appendChannel("https://m.portal.example/h5/latest/activity/life.html#/activity/life?feedGuid=2021042520502322071661"));
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(app.R.layout.activity_new_login);
    }

    @Override
    public void onResume() {
        // Resets the submit button each time the screen comes back, which turns it on again after
        // a successful send opened LoginSmsActivity.
        super.onResume();
        if (null != binding) {
            binding.submitButton.setText("开始");
            binding.submitButton.setEnabled(true);
        }

    }

    /**
     * The View parameter matches the signature of a layout onClick handler; showUserAgreement
     * below has the same form.
     */
    public void showPrivatePolicy(View v) {
        WebNavigator.openWebPage(this, ChannelUrlUtils.appendChannel("https://m.portal.example/AppGameCenterH5/latest/index.html#/privacyAgreement"));
    }

    public void showUserAgreement(View v) {
        WebNavigator.openWebPage(this, ChannelUrlUtils.appendChannel("https://m.portal.example/AppGameCenterH5/latest/index.html#/userAgreement"));
    }
}
