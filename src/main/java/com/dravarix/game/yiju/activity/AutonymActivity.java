/*
 * Real-name verification screen where the user enters a name and an ID card number. Text watchers
 * on both fields show or hide each field's clear icon and enable the submit view only while both
 * fields have text. Submitting checks the input locally, then sends it with the stored login
 * token. On success it updates the cached user info in preferences and closes the screen.
 */
package com.dravarix.game.yiju.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;

import app.api.callback.ApiObserver;
import app.databinding.IdentificationCardBinding;
import app.util.FormatUtil;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.AutonymReq;
import com.dravarix.game.yiju.net.response.AutonyRes;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.cytavel.allpay.paycomponent.view.NoDoubleClickListener;
import com.blankj.utilcode.util.BarUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * 实名认证页
 */
public class AutonymActivity extends BaseBindActivity<IdentificationCardBinding> {

    @Override
    public void initView() {

        binding.titleBar.rightView.setVisibility(View.INVISIBLE);
        binding.titleBar.backView.setVisibility(View.VISIBLE);

        // Each field gets its own watcher, and both end in refreshSubmitState, so an edit to
        // either field re-evaluates the whole form.
        binding.nameEditText.addTextChangedListener(new InputTextWatcher());
        binding.codeEditText.addTextChangedListener(new InputTextWatcher());

        // backImage works as the clear button for the name field. Clearing the text fires the
        // watcher, which hides this icon again and disables submit.
        binding.backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.nameEditText.setText("");
                binding.nameEditText.setHint(getResources().getString(R.string.tip_input_name));
            }
        });

        // frontImage clears the ID card field in the same way.
        binding.frontImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.codeEditText.setText("");
                binding.codeEditText.setHint(getResources().getString(R.string.tip_input_idcard));
            }
        });

        binding.titleText.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onNoDoubleClick(View v) {
                //提交实名认证
                submitAutonym();
            }
        });

        binding.titleBar.backView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * The checks run in order: empty name, empty ID, then ID format. The first one that fails
     * shows its toast and returns before any network call is made.
     */
    public void submitAutonym() {
        String name = binding.nameEditText.getText().toString();
        String id_card = binding.codeEditText.getIDCardText();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(App.getInstance().getApplicationContext(), getString(R.string.input_name));
            return;
        } else if (TextUtils.isEmpty(id_card)) {
            ToastUtils.showToast(App.getInstance().getApplicationContext(), getString(R.string.input_idcard));
            return;
        } else if (!FormatUtil.isValidIdCard(id_card)) {
            ToastUtils.showToast(App.getInstance().getApplicationContext(), getString(R.string.input_login_card));
            return;
        }

        // If no token is stored, an empty string is sent and the request still goes out.
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        AutonymReq autonymReq = new AutonymReq();
        autonymReq.setName(name);
        autonymReq.setToken(token);
        autonymReq.setIdNumber(id_card);
        // Results are observed on the main thread so the callbacks can show toasts and call
        // finish.
        AppGameNetClient.INSTANCE.getService(PortalService.class).autonym(autonymReq).observeOn(AndroidSchedulers.mainThread()).subscribe(new ApiObserver<AutonyRes>() {
            @Override
            public void onApiSuccess(AutonyRes autonyRes) {
                // The cached UserInfo is read, given the age from the response and a certStatus of
                // 1, and then written back as JSON under the same key so later reads see the
                // verified state.
                UserInfo userInfo = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getObject("user_info", UserInfo.class);
                userInfo.setAge(autonyRes.getAge());
                userInfo.setCertStatus(1);
                PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").putString("user_info", JsonUtils.INSTANCE.toJsonByHelper(userInfo));
                ToastUtils.showToast(App.getInstance().getApplicationContext(), "认证成功");
                finish();
            }

            @Override
            public void onApiFailed(int code, String msg) {
                // On failure the server message is shown and the screen stays open for another
                // attempt.
                ToastUtils.showToast(App.getInstance().getApplicationContext(), msg);
            }
        });
    }

    /**
     * This runs on every keystroke. For example, name "A" with an empty ID shows backImage, hides
     * frontImage and disables submit. INVISIBLE keeps each icon's space in the layout, so the
     * views do not shift.
     */
    public void refreshSubmitState() {
        String name = binding.nameEditText.getText().toString();
        String id_card = binding.codeEditText.getIDCardText();
        if (name.length() > 0) {
            binding.backImage.setVisibility(View.VISIBLE);
        } else {
            binding.backImage.setVisibility(View.INVISIBLE);
        }

        if (id_card.length() > 0) {
            binding.frontImage.setVisibility(View.VISIBLE);
        } else {
            binding.frontImage.setVisibility(View.INVISIBLE);
        }

        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(id_card)) {
            binding.titleText.setEnabled(false);
        } else {
            binding.titleText.setEnabled(true);
        }
    }

    /**
     * Only onTextChanged does any work, and the other two callbacks are left empty.
     */
    public class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            refreshSubmitState();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    }

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);

        // The status bar is set to white before the content view is attached.
        BarUtils.setStatusBarColor(AutonymActivity.this, Color.WHITE);

        // The layout comes from the app module's R class, not this package's R.
        setContentView(app.R.layout.user_activity_autonym);
    }
}
