/*
 * Splash screen that runs startup in a fixed chain: privacy consent, phone-state permission,
 * device identifiers, storage permission, then MainActivity. If "agemnet" in "sp_game_data" is
 * still "0", the consent dialog runs first. Declining finishes the activity, and agreeing stores
 * "1", runs AppInitializer, sets the entry delay to 0 and continues. The phone-state step always
 * ends in the same callback, whether permission is granted, requested or skipped. That callback
 * stores the IMEI and OAID and moves on to the storage check, which opens MainActivity after
 * delayMillis through the shared Handler.
 */
package com.dravarix.game.yiju.activity;

import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.system.Os;

import androidx.annotation.Nullable;

import app.binding.AppInitializer;
import app.base.ui.ResultCallback;
import app.game.center.main.dialog.PrivacyDialog;
import app.home.HomePageRepository;
import app.util.PrefsHelper;
import app.deviceid.DeviceIdManager;
import app.statusbar.StatusBarUtils;
import app.util.DeviceUtils2;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseActivity;

import java.util.Date;

public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();
    /**
     * Delay before opening MainActivity: 2000 ms normally, and 0 on the run where the user has
     * just agreed to the privacy dialog.
     */
    private int delayMillis = 2 * 1000;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setStatusBarColor(this, Color.WHITE);
        setContentView(R.layout.activity_main);
        showPrivacyDialogIfNeeded();
    }

    @Override
    public void onDestroy() {
        // Removing all pending callbacks stops the delayed MainActivity launch from firing after
        // this activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    private void showPrivacyDialogIfNeeded() {
        String agemntStr = PrefsHelper.open(this, "sp_game_data").getString("agemnet", "0");
        if ("0".equals(agemntStr)) {
            final PrivacyDialog dialog = new PrivacyDialog(this);
            dialog.setCallback(new ResultCallback<Boolean>() {
                public void onResult(Boolean agree) {
                    if (agree) {
                        PrefsHelper.open(SplashActivity.this, "sp_game_data").putString("agemnet", "1");
                        dialog.dismiss();
                        delayMillis = 0;
                        AppInitializer.setup(App.getInstance());
                        checkPhoneState();
                    } else {
                        SplashActivity.this.finish();
                    }
                }
            });
            // Touching outside cannot dismiss the dialog, so the callback is the only way forward
            // or out.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            checkPhoneState();
        }
    }

    private void initSdk() {
        HomePageRepository repository = new HomePageRepository(this);
        repository.requestPlayedGames();
    }

    private void checkPhoneState() {
        final ResultCallback<Boolean> callback = new ResultCallback<Boolean>() {
            public void onResult(Boolean granted) {
                String imei_result = "imei_result="+granted;
                String imei=DeviceUtils2.getImei(SplashActivity.this);
                PrefsHelper.open(SplashActivity.this, "sp_game_data").putString("imei1", imei);

                // An exception from DeviceIdManager.init is printed and skipped, so startup still
                // reaches the storage check. The OAID is stored later, whenever its callback
                // fires.
                try {
                    DeviceIdManager.INSTANCE.init(getApplication(), new app.listener.ResultCallback() {
                        @Override
                        public void onResult(String oaid) {
                            PrefsHelper.open(getApplicationContext(), "sp_game_data").putString("oaid", oaid);
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }

                SplashActivity.this.checkStorageAndEnter();
            }
        };

        // Checks READ_PHONE_STATE for this process's own pid and uid.
        final int phoneStatus = checkPermission("android.permission.READ_PHONE_STATE", Os.getpid(), Os.getuid());
        final long declineTime = PrefsHelper.open(this, "sp_app_data")
                .getLong("sp_phone_access_decline_time", 0L);

        if (phoneStatus != PackageManager.PERMISSION_GRANTED) {
            final Date currentTime = new Date();
            final long nowTime = currentTime.getTime();
            //距上次申请不足两天时不再申请
            if (declineTime == 0 || nowTime - declineTime > 2 * 24 * 3600 * 1000) {
                // The time is saved before the request is shown, so any answer starts the two-day
                // wait.
                PrefsHelper.open(this, "sp_app_data")
                        .putLong("sp_phone_access_decline_time", new Date().getTime());
                requestPermissionsWithCallback("手机IMEI号", callback, null, null, false, false, "android.permission.READ_PHONE_STATE");
            } else {
                // Within the wait, the flow continues as if denied, without asking again.
                callback.onResult(false);
            }

        } else {
            callback.onResult(true);
        }
    }

    private void checkStorageAndEnter() {
        checkPermissions("手机存储", new Runnable() {
            public void run() {
                initSdk();
                // initSdk runs first, and the MainActivity launch is queued on the handler so
                // onDestroy can cancel it. finish removes the splash screen from the back stack.
                handler.postDelayed(new Runnable() {
                    public void run() {
                        openActivity(MainActivity.class);
                        finish();
                    }
                }, delayMillis);
            }
        }, true, true, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"});
    }
}
