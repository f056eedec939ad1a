/*
 * Drives the personal-center screen: it shows login state, gold coins, invitation code and
 * version, and handles taps on its menu rows. initData and every unhide call refreshLoginView,
 * which reloads the cached UserInfo and picks one of two layouts from h.a on the token. On the
 * branch that shows the nickname, it also fetches fresh user data and writes it back to the cache
 * and the labels. onActivityResult carries a camera or gallery picture through UCrop cropping to
 * uploadHead, which posts the image and shows the one returned. ButterKnife binds the views in
 * onCreateView and unbinds them in onDestroyView.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.blankj.utilcode.util.h;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.base.BaseFragment;
import com.dravarix.game.yiju.flutter.FlutterBridge;
import com.dravarix.game.yiju.model.bean.GetUserInfoT;
import com.dravarix.game.yiju.net.ApiClient;
import com.dravarix.game.yiju.net.ApiService;
import com.dravarix.game.yiju.net.UserRequest;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.page.user.activity.FeedBackActivity;
import com.dravarix.game.yiju.page.user.activity.JoinGameActivity;
import com.dravarix.game.yiju.update.CustomUpdateParser;
import com.dravarix.game.yiju.util.AppExitUtils;
import com.dravarix.game.yiju.util.BitmapUtils;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.JsonResponseCallback;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;
import com.cytavel.networking.http.core.observer.ApiObserver;
import com.makeramen.roundedimageview.RoundedImageView;
import com.xuexiang.xupdate.UpdateManager;
import com.xuexiang.xupdate.XUpdate;
import com.yalantis.ucrop.UCrop;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import lib.net.http.utils.HttpUtils;
import lib.net.http.utils.builder.FormRequestBuilder;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

import pub.devrel.easypermissions.EasyPermissions;

/*
主页面 个人中心界面
 */
@SuppressLint("NonConstantResourceId")
public class MineFragment extends BaseFragment implements EasyPermissions.PermissionCallbacks {

    /**
     * These views are filled by ButterKnife.bind in onCreateView and stay valid only until
     * onDestroyView unbinds them. initData, refreshLoginView and the network callbacks all write
     * into them.
     */
    @BindView(R.id.head)
    RoundedImageView head;
    @BindView(R.id.mNickName)
    TextView mNickName;
    @BindView(R.id.goldNum)
    TextView goldNum;
    @BindView(R.id.loginLine)
    LinearLayout loginLine;
    @BindView(R.id.loginImg)
    ImageView loginImg;
    @BindView(R.id.version_num)
    TextView versionNum;
    @BindView(R.id.logoutLine)
    LinearLayout logoutLine;
    @BindView(R.id.invite_code)
    TextView inviteCode;

    /**
     * Camera target file, named in initData by the current millisecond time, for example <external
     * root>/<millis>.jpg. The camera result on Android N and newer reads it, and deleteTempPhoto
     * removes it.
     */
    private File photoFile;
    /**
     * The camera result below Android N crops from this URI instead of from photoFile.
     */
    private Uri photoUri;
    /**
     * Set in onCreateView and released in onDestroyView; unbinding it a second time throws.
     */
    Unbinder unbinder;
    /**
     * Holds the dialog most recently built by showOfficialDialog; the close listener dismisses
     * whichever dialog this field holds at that moment.
     */
    private AlertDialog dialog;
    RelativeLayout dialog_close_layout;

    @Override
    public int getLayoutId() {
        return R.layout.mine_fragment;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The cache is reloaded before the labels are filled, so the stored gold and invitation
        // code appear at once. refreshPage may replace them later with fetched values.
        UserInfo.load();
        goldNum.setText("我的金币:" + UserInfo.goldCoin);
        inviteCode.setText("我的邀请码：" + UserInfo.invitationCode);
        // The version label is a fixed string; it does not come from the update check run under
        // R.id.version.
        versionNum.setText("1.12.7");
        photoFile = new File(Environment.getExternalStorageDirectory().getPath() + "/" + System.currentTimeMillis() + ".jpg");
        head.setScaleType(ImageView.ScaleType.FIT_XY);
        refreshPage();
    }

    private void refreshPage() {
        refreshLoginView();
    }

    /**
     * One handler serves every listed id. head and mNickName are listed, but their cases do
     * nothing.
     */
    @OnClick({R.id.myCard, R.id.feedback, R.id.about, R.id.loginImg, R.id.head, R.id.mNickName,
            R.id.version,
            R.id.myGame, R.id.official, R.id.invite_code})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.myCard:
                // An empty token gets a toast and the login screen. A logged-in user gets a
                // tracked click event and then the card page URL. feedback and myGame follow the
                // same pattern below.
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                } else {
                    ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_personal_center", "entertainment_yiju_personal_center_myCard");
                    UBTGlobal.getInstance().track(event);
                    ClickListenerFactory.openUrl("https://m.games.example/AppGame5/latest/index.html#/myCard");
                }
                break;
            case R.id.feedback:
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                } else {
                    ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_personal_center", "entertainment_yiju_personal_center_opinion");
                    UBTGlobal.getInstance().track(event);
                    ClickListenerFactory.startActivity(FeedBackActivity.class);
                }
                break;
            case R.id.about:
                // about opens the Flutter host activity with route "about" and needs no login.
                Intent intent = new Intent(getContext(), FlutterBridge.class);
                intent.putExtra("route", "about");
                startActivity(intent);
                break;
            case R.id.version:
                // The update request sends the action name and the imei1 value from the "data"
                // preferences as params; imei1 is an empty string if it was never stored.
                // CustomUpdateParser(true) reads the reply, and builder.b() is called last, after
                // all options are set.
                SharedPreferences spf = getActivity().getSharedPreferences("data", Context.MODE_PRIVATE);

                Map<String, Object> map = new HashMap<>();
                map.put("action", "gaia.game.platform.app.getAppVersion");
                map.put("imei", spf.getString("imei1", ""));
                UpdateManager.Builder builder = XUpdate.newBuild(getActivity());
                builder.updateUrl("https://api.games.example/api");
                builder.params(map);
                builder.updateParser(new CustomUpdateParser(true));
                builder.b();
                break;
            case R.id.loginImg:
                // The same image works as a toggle: with an empty token it opens login, otherwise
                // it logs out.
                if (UserInfo.token.equals("")) {
                    ClickListenerFactory.startActivity(LoginActivity.class);
                } else {
                    logout();
                }
                break;
            case R.id.head:
                break;
            case R.id.mNickName:
                break;
            case R.id.myGame:
                if (UserInfo.token.equals("")) {
                    ToastUtils.show(App.getContext(), "请先登录！");
                    ClickListenerFactory.startActivity(LoginActivity.class);
                } else {
                    ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_personal_center", "entertainment_yiju_personal_center_myGame");
                    UBTGlobal.getInstance().track(event);
                    ClickListenerFactory.startActivity(JoinGameActivity.class);
                }
                break;
            case R.id.official:
                // official tracks its click and opens the dialog without any login check.
                ClickButtonEvent event = new ClickButtonEvent("entertainment", "entertainment_yiju_personal_center", "entertainment_yiju_personal_center_official");
                UBTGlobal.getInstance().track(event);
                showOfficialDialog();
                break;
            case R.id.invite_code:
                // There is no login check here, so whatever invitation code the cache holds is
                // copied and echoed back in the toast.
                copyToClipboard(UserInfo.invitationCode);
                ToastUtils.show(App.getContext(), "您的邀请码：" + UserInfo.invitationCode + " 已复制");
                break;
        }
    }

    /**
     * A single listener shared by every official dialog; clicks on any view other than the close
     * layout do nothing.
     */
    View.OnClickListener dialogClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.dialog_close_layout) {
                dialog.dismiss();
            }
        }
    };

    //显示官方活动弹框
    private void showOfficialDialog() {
        AlertDialog.Builder builer = new AlertDialog.Builder(getContext());
        View view = View.inflate(getContext(), R.layout.mine_official_dialog, null);
        builer.setView(view).setCancelable(true);
        // Each call inflates a new view and replaces both dialog and dialog_close_layout, so the
        // close button always dismisses the newest dialog.
        dialog = builer.create();
        dialog.show();

        // The window background is removed so that only the inflated layout's own drawing is
        // visible.
        dialog.getWindow().setBackgroundDrawable(null);//取消继承的背景

        dialog_close_layout = view.findViewById(R.id.dialog_close_layout);
        dialog_close_layout.setOnClickListener(dialogClickListener);
    }

    /**
     * Puts content on the system clipboard as plain text with the label "Label", replacing the
     * current primary clip.
     */
    public void copyToClipboard(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        // 创建普通字符型ClipData
        ClipData mClipData = ClipData.newPlainText("Label", content);
        // 将ClipData内容放到系统剪贴板里。
        cm.setPrimaryClip(mClipData);
    }

    public void logout() {
        // The stored user data is cleared before login starts, so the login screen finds no token;
        // AppExitUtils.exit runs after that.
        UserInfo.clear();
        ClickListenerFactory.startActivity(LoginActivity.class);
        AppExitUtils.exit();
    }

    private void refreshLoginView() {
        // Reloads the cache so the token check sees what fetchUserInfo or logout last stored.
        UserInfo.load();

        if (h.a(UserInfo.token)) {
            head.setImageResource(R.drawable.head);
            loginLine.setVisibility(View.GONE);
            logoutLine.setVisibility(View.VISIBLE);
            // The same loginImg view is given a different image in each branch, matching the
            // toggle in onViewClicked.
            loginImg.setImageResource(R.drawable.login_close);
        } else {
            head.setImageResource(R.drawable.head1);
            // The cached nickname is shown first, and a successful fetch overwrites it.
            mNickName.setText(UserInfo.nickName);
            logoutLine.setVisibility(View.GONE);
            loginLine.setVisibility(View.VISIBLE);
            loginImg.setImageResource(R.drawable.login_image);
            // Only this branch goes to the network.
            fetchUserInfo();
        }
    }


    private void fetchUserInfo() {
        UserRequest userRequest = new UserRequest();
        userRequest.setToken(UserInfo.token);
        // Results are observed on the main thread because the callbacks update views.
        ApiClient.INSTANCE.create(ApiService.class).getUserInfo(userRequest)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GetUserInfoT>() {

                    @Override
                    public void onApiSuccess(GetUserInfoT userInfo) {
                        // Logs the guid, or the text "null" when the reply body is null.
                        Log.e("onApiSuccess user=", String.valueOf(userInfo == null ? null : userInfo.getGuid()));
                        if (userInfo != null) {
                            // Every returned field is stored in the order UserInfo.save takes
                            // them, with an empty string passed in the eleventh position.
                            UserInfo.save(
                                    userInfo.getGuid(),
                                    userInfo.getMobile(),
                                    userInfo.getNickName(),
                                    userInfo.getToken(),
                                    userInfo.getSex(),
                                    userInfo.getGoldCoin(),
                                    userInfo.getHeadPortraitUrl(),
                                    userInfo.getInvitationCode(),
                                    userInfo.getNewUser(),
                                    userInfo.getChannel(),
                                    "",
                                    userInfo.getOaid()
                            );
                            // After unbind these view fields are null, so a reply that arrives
                            // after onDestroyView would throw here; any exception from these
                            // updates is ignored.
                            try {
                                mNickName.setText(userInfo.getNickName());
                                goldNum.setText("我的金币:" + userInfo.getGoldCoin() + "");
                                // Reads the invitation code that save has just cached, not the one
                                // in the response.
                                inviteCode.setText("我的邀请码：" + UserInfo.invitationCode);
                            } catch (Exception e) {

                            }
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // On failure only a toast is shown, and the cache and labels keep their
                        // previous values.
                        ToastUtils.show(App.getContext(), "网络异常，请检查网络！");
                    }

                    @Override
                    public void onTokenExpired() {
                        ToastUtils.show(App.getContext(), "登录过期请重新登录！");
                        // An expired token leads to the same logout as the loginImg tap.
                        logout();
                    }
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with ButterKnife.bind in onCreateView. The views become null after this call, and
        // calling unbind twice would throw.
        unbinder.unbind();
    }

    //    EasyPermissions回调方法开始
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        ToastUtils.show(App.getContext(), "请同意相关权限，否则功能无法使用");
    }

    //    EasyPermissions回调方法结束
    String[] permissions = new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    //上传服务器
    private void uploadHead(Uri uri) {
        UserInfo.load();
        Bitmap bitmap = null;
        try {
            //通过URI获取到图片的Bitmap
            bitmap = MediaStore.Images.Media.getBitmap(getActivity().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
        }

        FormRequestBuilder builder = (FormRequestBuilder) HttpUtils.post();
        builder.url("https://api.games.example/api/updateHead");
        builder.addParam("id", UserInfo.id);
        builder.addParam("image", BitmapUtils.bitmapToString(bitmap));
        builder.build().execute(new JsonResponseCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                ToastUtils.show(App.getContext(), "网络异常，请检查网络！");
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    JSONObject object = new JSONObject(response);
                    ImageLoader.load(object.getString("image"), head);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();
        // The crop output is a new file in the cache dir named by the current millis.
        // requireNonNull throws if the fragment has no activity.
        UCrop uCrop = UCrop.of(uri, Uri.fromFile(new File(Objects.requireNonNull(getActivity()).getCacheDir(), System.currentTimeMillis() + ".jpg")));
        uCrop.withAspectRatio(1.0F, 1.0F); //设置宽高比例
        options.a(10);
        // Caps how far the user can zoom while cropping, at four times.
        options.setMaxScaleMultiplier(4f);
        options.b(Color.parseColor("#1e9fff"));
        options.c(Color.parseColor("#1e9fff"));
        uCrop.withOptions(options);
        // The result returns to this fragment's onActivityResult with request code 0x45.
        uCrop.start(getActivity(), this, 0x45);
    }

    private void onCropError(Throwable error) {
        // The camera temp file is deleted before the message is shown. A non-null error shows its
        // own message with a long toast; otherwise a fixed text shows with a short one.
        deleteTempPhoto();

        if (error != null) {
            Toast.makeText(getActivity(), error.getMessage(), Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(getActivity(), "无法剪切选择图片", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            // Camera result. A cancelled capture shows nothing, unlike the gallery and crop cases.
            case 0x1:
                // 拍照回调
                if (resultCode == Activity.RESULT_OK) {
                    // On Android N and newer, the crop starts from the file path in photoFile;
                    // older versions use photoUri.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        Uri selectedImages = Uri.fromFile(photoFile);
                        startCrop(selectedImages);
                    } else {
                        startCrop(photoUri);
                    }
                }
                break;
            case 0x2:
                // 相册回调
                if (resultCode == Activity.RESULT_OK) {
                    // Gallery result: the picked image's URI comes from data.
                    Uri selectedImages = data.getData();
                    startCrop(selectedImages);
                } else {
                    ToastUtils.show(getActivity(), "你取消了操作");
                }
                break;
            case 0x45:
                // Crop result: success uploads the cropped file, UCrop.RESULT_ERROR goes to
                // onCropError, and any other code counts as a cancel.
                if (resultCode == Activity.RESULT_OK) {
                    Uri resultUri = UCrop.b(data);
                    uploadHead(resultUri);
                } else if (resultCode == UCrop.RESULT_ERROR) {
                    onCropError(UCrop.a(data));
                } else {
                    ToastUtils.show(getActivity(), "你取消了操作");
                }
                break;
            // A request code equal to UCrop.RESULT_ERROR that comes back with RESULT_OK is also
            // sent to onCropError.
            case UCrop.RESULT_ERROR:
                if (resultCode == Activity.RESULT_OK) {
                    final Throwable cropError = UCrop.a(data);
                    onCropError(cropError);
                }
        }
        // super is called after every case, including unmatched request codes, so other handlers
        // still get the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void deleteTempPhoto() {
        // The temporary camera file at photoFile is deleted right away.
        File file = photoFile;
        if (file != null && file.exists() && file.isFile()) {
            file.delete();
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // On becoming visible, the page refreshes login state and tracks a page view, then calls
        // a_2.b with the activity and white. Hiding tracks the matching page-out event.
        if (!hidden) {
            refreshPage();
            PageViewEvent event = new PageViewEvent("entertainment", "entertainment_yiju_personal_center");
            UBTGlobal.getInstance().track(event);
            com.to.aboomy.statusbar_lib.a_2.b(getActivity(), Color.WHITE);
        } else {
            PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_yiju_personal_center");
            UBTGlobal.getInstance().track(event);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = super.onCreateView(inflater, container, savedInstanceState);
        // Binds to the view returned by super; onDestroyView later releases this binding through
        // unbinder.
        unbinder = ButterKnife.bind(this, v);
        com.to.aboomy.statusbar_lib.a_2.b(getActivity(), Color.WHITE);
        return v;
    }

}
