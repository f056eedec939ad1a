/*
 * Opens the app by starting a fetch of recommended small games, then either showing a consent
 * dialog or, once consent was saved, opening MainActivity after a delay. requestSmallGames fills
 * recommendMap with each game's guid and recommend value. That map travels to MainActivity as the
 * "small_map" extra, both from the delayed start and from the agree button. The consent flag lives
 * in the "data" shared preferences under "agemnet". The dialog's four views share one click
 * listener that saves consent, exits, or opens the service or privacy page.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.model.bean.GameDataListBean;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.SmallGameRequest;
import com.dravarix.game.yiju.page.main.activity.MainActivity;
import com.dravarix.game.yiju.util.AppExitUtils;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.JsonUtils;
import com.dravarix.game.yiju.util.One;
import com.dravarix.game.yiju.util.ToastUtils;
import com.cytavel.networking.http.core.callback.ApiCallback;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SplashActivity extends BaseActivity {

    private Handler handler = new Handler();
    ImageView agreeImage;
    ImageView disagreeImage;
    TextView serviceTextView;
    TextView privacyTextView;
    private AlertDialog dialog;

    {
        new One(this);
    }

    /**
     * Maps game guid to its recommend value; it is filled only on a successful small-game
     * response, and the cast to Serializable holds because it is a HashMap.
     */
    private Map<String, Integer> recommendMap = new HashMap<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        com.to.aboomy.statusbar_lib.a_2.e(this, false);

        showAgreementOrEnter();
    }
    /**
     * Shared by the four dialog views and dispatched on view id; any other id falls through with
     * no action.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.agree_imageview:
                    SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    // "1" is stored, and any value other than "0" counts as consent on the next
                    // launch; commit writes synchronously before the dialog closes.
                    editor.putString("agemnet", "1");
                    editor.commit();
                    dialog.dismiss();
                    // Same intent as the delayed path in showAgreementOrEnter, carrying the
                    // current recommendMap.
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("small_map", (Serializable) recommendMap);
                    startActivity(intent);
                    break;
                case R.id.disagree_imageview:
                    // Declining leaves the flag at "0", so the dialog appears again next launch.
                    AppExitUtils.exit();
                    break;
                case R.id.service_textview:
                    ClickListenerFactory.openUrl(
                            "https://m.gamehub.example/AppGame/latest/index.html#/serviceAgreement");
                    break;
                case R.id.privacy_textview:
                    ClickListenerFactory.openUrl(
                            "https://m.gamehub.example/AppGame/latest/index.html#/privacyAgreement");
                    break;
            }
        }
    };

    @Override
    public void initData() {
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    /**
     * Sends the small-game query and handles its result on the main thread, so recommendMap is
     * written and toasts are shown on that thread.
     */
    private void requestSmallGames() {
        SmallGameRequest smallGameRequest = new SmallGameRequest();
        ApiClient.instance.create(ApiService.class)
                .querySmallGames(smallGameRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiCallback<List<GameDataListBean>>() {
                    @Override
                    public void onApiSuccess(List<GameDataListBean> data) {
                        String msg = JsonUtils.toJson(data);
                        Log.d("onApiSuccess=", msg);
                        // A null or empty list leaves recommendMap as it was; for a repeated guid
                        // the later entry's value wins.
                        if (data != null && data.size() > 0) {
                            for (GameDataListBean bean : data) {
                                recommendMap.put(bean.getGuid(), bean.getRecommend());
                            }
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        // When h.a holds for message, a fixed network-error text is shown instead
                        // of the server message.
                        if (com.blankj.utilcode.util.h.a(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.show(App.getContext(), message);
                    }
                });
    }

    private void showAgreementOrEnter() {
        // The request starts before the consent check, so it runs while the dialog or the 2000 ms
        // wait is on screen.
        requestSmallGames();
        SharedPreferences sharedPreferences = getSharedPreferences("data", Context.MODE_PRIVATE);
        // A missing key reads as "0", meaning no consent yet.
        String agreed = sharedPreferences.getString("agemnet", "0");
        if (!"0".equals(agreed)) {
            // With consent saved, MainActivity starts 2000 ms later and no dialog is shown.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Intent intent = new Intent(SplashActivity.this, MainActivity.class);
                    intent.putExtra("small_map", (Serializable) recommendMap);
                    startActivity(intent);
                }
            }, 2000);
        } else {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            View view = View.inflate(this, R.layout.view_agreement, null);
            // Not cancelable, so back or an outside tap cannot dismiss it; the user must agree or
            // decline.
            builder.setView(view).setCancelable(false);
            // Kept in the field so the agree branch of clickListener can dismiss it; it stays null
            // on the consented path.
            dialog = builder.create();
            dialog.show();
            agreeImage = view.findViewById(R.id.agree_imageview);
            disagreeImage = view.findViewById(R.id.disagree_imageview);
            privacyTextView = view.findViewById(R.id.privacy_textview);
            serviceTextView = view.findViewById(R.id.service_textview);
            privacyTextView.setOnClickListener(clickListener);
            serviceTextView.setOnClickListener(clickListener);
            agreeImage.setOnClickListener(clickListener);
            disagreeImage.setOnClickListener(clickListener);
        }
    }
}
