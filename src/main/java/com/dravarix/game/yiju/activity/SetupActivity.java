/*
 * Settings screen: shows the app version, starts an update check, opens real-name verification or
 * login, and logs out after the user confirms. Each click handler first asks ClickThrottle with a
 * 1000 ms window and ignores the click when it counts as rapid. onResume re-reads the
 * "sp_user_data" preferences on every return, so the verification label reflects a login or
 * verification made in another screen. Logout clears those same preferences, which is what turns
 * the label back to unverified the next time onResume runs.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import app.base.ui.ResultCallback;
import app.databinding.FourTextBinding;
import app.game.center.main.dialog.OptionDialog;
import app.event.FlagEvent;
import app.util.ClickThrottle;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.util.WebNavigator;
import app.dorbelix.util.ChannelUrlUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.StringUtils;

import org.greenrobot.eventbus.EventBus;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.dialog.DialogVersion;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.cytavel.versionupdate.HelloAppUpdate;
import com.cytavel.versionupdate.entity.UpdateError;
import com.cytavel.versionupdate.listener.OnUpdateFailureListener;

public class SetupActivity extends BaseBindActivity<FourTextBinding> {

    @Override
    public void initView() {

        binding.titleBar.back.setVisibility(View.VISIBLE);
        binding.titleBar.title.setText("设置");
        binding.titleBar.back.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                finish();
            }
        });
        // getVersionName returns a fixed literal, so this label changes only when that method is
        // edited.
        binding.fifthText.setText(getVersionName());

        //检查更新
        binding.thirdText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (!ClickThrottle.isRapidClick(1000L)) {
                    // The failure listener turns an update error into a toast using the error's
                    // toString. DialogVersion is passed as the dialog the update library shows
                    // when an update is found.
                    HelloAppUpdate.INSTANCE.setOnUpdateFailureListener(new OnUpdateFailureListener() {
                        @Override
                        public void onFailure(UpdateError updateError) {
                            ToastUtils.showToast(App.getInstance().getApplicationContext(), updateError.toString());
                        }
                    }).setCustomUpdateDialogFragment(new DialogVersion()).update();
                }
            }
        });

        //实名认证
        binding.firstText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (!ClickThrottle.isRapidClick(1000L)) {
                    // The token decides the route: an empty or missing token opens LoginActivity,
                    // and any other value opens AutonymActivity. onResume disables this row once
                    // verification is done, so the verification screen is not reopened.
                    String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                    if (StringUtils.isEmpty(token)) {
                        Intent localIntent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
                        startActivity(localIntent);
                    } else {
                        Intent localIntent = new Intent(getActivity(), AutonymActivity.class);
                        startActivity(localIntent);
                    }
                }
            }
        });

        //退出登录
        binding.fourthText.setOnClickListener(new View.OnClickListener() {
            public void onClick(View paramAnonymousView) {
                if (!ClickThrottle.isRapidClick(1000L)) {
                    OptionDialog dialog = new OptionDialog(getActivity());
                    dialog.setCallback(new ResultCallback<Boolean>() {
                        // The dialog is dismissed for either answer, and only true leads to
                        // logout.
                        public void onResult(Boolean result) {
                            dialog.dismiss();
                            if (result) {
                                // logout() starts LoginActivity.
                                SetupActivity.this.logout();
                            }
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(SetupActivity.this, Color.WHITE);
        setContentView(app.R.layout.user_activity_setup);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The token comes from the same preference file that logout clears, so after logout this
        // branch always shows the unverified state.
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");

        if (StringUtils.isEmpty(token)) {
            binding.secondText.setText("未认证");
            binding.secondText.setTextColor(Color.parseColor("#FF5600"));
            binding.secondText.setEnabled(true);
            binding.firstText.setEnabled(true);
        } else {
            // Only a certStatus of exactly 1 switches the label to verified and disables both
            // rows. Any other status, including null, leaves the texts and enabled states as the
            // layout or an earlier visit set them.
            UserInfo userInfo = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data")
                    .getObject("user_info", UserInfo.class);
            if (null != userInfo.getCertStatus() && userInfo.getCertStatus() == 1) {
                binding.secondText.setText("已认证");
                binding.secondText.setTextColor(Color.parseColor("#0088ff"));
                binding.secondText.setEnabled(false);
                binding.firstText.setEnabled(false);
            }
        }
    }

    /**
     * Clears the whole "sp_user_data" file, not just the token, so the stored user_info is removed
     * too.
     */
    private void logout() {
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").clear();

        // The FlagEvent(true) goes to the default EventBus so any registered subscriber can react
        // to the logout. This screen stays on the back stack under LoginActivity because it is not
        // finished here.
        FlagEvent event = new FlagEvent(true);
        EventBus.getDefault().post(event);

        Intent intent = new Intent(getActivity(), LoginActivity.class);
        startActivity(intent);
    }

    /**
     * ChannelUrlUtils.appendChannel adds the channel to the privacy page URL before WebNavigator
     * opens it. The View argument lets this method act as a click handler.
     */
    public void showPrivatePolicy(View v) {
        String url = "https://m.game-center.example/AppGameCenterH5/latest/index.html#/privacyAgreement";
        WebNavigator.openWebPage(this, ChannelUrlUtils.appendChannel(url));
    }

    /**
     * Uses the same channel-append and WebNavigator path as showPrivatePolicy, with the user
     * agreement page.
     */
    public void showUserAgreement(View v) {
        String url = "https://m.game-center.example/AppGameCenterH5/latest/index.html#/userAgreement";
        WebNavigator.openWebPage(this, ChannelUrlUtils.appendChannel(url));
    }

    public String getVersionName() {
        return "V2.1.0";
    }
}
