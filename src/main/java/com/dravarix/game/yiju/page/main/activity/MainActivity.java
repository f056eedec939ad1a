/*
 * Hosts the main screen's three bottom tabs and swaps their fragments inside one container. On
 * creation it also gathers device identifiers, runs the runtime-permission flow and sets up a
 * floating banner. onCreate either runs checkAllPermissions on API 23+ or reads IMEI and OAID
 * straight away, and both routes end in saveDeviceIds and getOAID, which write to the shared
 * "data" preferences. initView drops any fragments the system restored and shows tab 0; after
 * that, tab clicks go through onViewClicked, resetTabIcons and showFragment. The banner built in
 * onCreate is attached in onStart and detached in onStop.
 */
package com.dravarix.game.yiju.page.main.activity;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.h;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.banner.CFloatingView;
import com.dravarix.game.yiju.banner.FloatingBannerManager;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.device.DeviceIdHelper;
import com.dravarix.game.yiju.helpers.OaidHelper;
import com.dravarix.game.yiju.page.login.activity.LoginActivity;
import com.dravarix.game.yiju.page.main.fragment.HomePageFragment;
import com.dravarix.game.yiju.page.main.fragment.InformationFragment;
import com.dravarix.game.yiju.page.main.fragment.MineFragment;
import com.dravarix.game.yiju.util.AppExitUtils;
import com.dravarix.game.yiju.util.AppInitializer;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.DelayUtils;
import com.dravarix.game.yiju.util.ToastUtils;
import com.dravarix.game.yiju.util.UserInfo;
import com.dueeeke.videoplayer.player.VideoViewManager;
import com.cytavel.hiubt.UBTGlobal;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.yanzhenjie.permission.b_2;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MainActivity extends BaseActivity implements OaidHelper.OaidCallback {
    /**
     * 首页fragment
     */
    private Fragment homeFragment;
    /**
     * 资讯fragment
     */
    private Fragment informationFragment;

    /**
     * 我的fragment
     */
    private Fragment mineFragment;

    /**
     * Time in ms of the last back press that showed the exit hint; it starts at 0, so the first
     * press always shows the hint.
     */
    private long lastBackPressTime = 0;

    @BindView(R.id.fragment)
    FrameLayout fragment;

    /**
     * 首页按钮布局
     */
    @BindView(R.id.home_linear)
    LinearLayout homeLinear;
    @BindView(R.id.tab1_img)
    ImageView tab1Img;
    @BindView(R.id.tab1_text)
    TextView tab1Text;
    @BindView(R.id.tab2_img)
    ImageView tab2Img;
    @BindView(R.id.tab2_text)
    TextView tab2Text;
    /**
     * 资讯按钮布局
     */
    @BindView(R.id.information_linear)
    LinearLayout informationLinear;
    @BindView(R.id.tab3_img)
    ImageView tab3Img;
    @BindView(R.id.tab3_text)
    TextView tab3Text;
    /**
     * 我的按钮布局
     */
    @BindView(R.id.mine_linear)
    LinearLayout mineLinear;
    /**
     * 当前显示的fragment索引值
     */
    public static int mCurrentIndex;

    /**
     * 管理所有的fragment
     */
    private FragmentManager fragmentManager = getSupportFragmentManager();
    private AlertDialog alertDialog;
    private String simpleName = MainActivity.class.getSimpleName();
    /**
     * Assigned at the end of onCreate; onStart and onStop dereference it, so it must be set before
     * the activity starts.
     */
    FloatingBannerManager.FloatingBanner floatingBanner;

    public MainActivity() {
        new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (v.getId()) {
                    case R.id.click_get_new_mail:
                        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                        edit.putString("new_weal", "1");
                        edit.commit();
                        if (UserInfo.token.equals("")) {
                            alertDialog.dismiss();
                            ToastUtils.show(App.getContext(), "请先登录！");
                            ClickListenerFactory.launch(LoginActivity.class);

                        } else {
                            alertDialog.dismiss();
                            ToastUtils.show(getApplicationContext(), "新人福利发放成功");

                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    public int getLayoutId() {
        return 2131558435;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Writes mute=true on every creation, overwriting any earlier value; commit writes
        // synchronously.
        SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
        edit.putBoolean("mute", true);
        edit.commit();
        // Runtime permissions exist only from API 23 (M); below that, permissions are granted at
        // install time, so the IDs can be read at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            checkAllPermissions(MainActivity.this);
        } else {
            saveDeviceIds();
            getOAID(null);
        }
        // Hands this activity to DelayUtils.schedule with a delay of 5000 ms.
        DelayUtils.schedule(this, 5000L);
        FloatingBannerManager.FloatingBanner banner = FloatingBannerManager.get();
        banner.setLayout(2131558545);

        banner.setClickListener(new CFloatingView.FloatingClickListener() {
            @Override
            public void onClicked(CFloatingView view) {
                // The icon listener is installed inside onClicked, so the icon reacts only after
                // the banner itself has been clicked once, and each banner click sets the icon
                // listener again.
                view.contentView.findViewById(R.id.icon).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Sends a click event with fixed category and name strings to the
                        // UBTGlobal tracker, then opens a fixed web page through
                        // ClickListenerFactory.openUrl.
                        ClickButtonEvent clickButtonEvent = new ClickButtonEvent("entertainment", "entertainment_yiju_games", "entertainment_yiju_games_tactic");
                        UBTGlobal.getInstance().track(clickButtonEvent);
                        ClickListenerFactory.openUrl("https://m.game.example/AppGame5/latest/index.html#/useGuide", "");
                    }
                });
            }
        });
        banner.setMagnetViewListener(new CFloatingView.MagnetViewListener() {
            @Override
            public void onRemove(CFloatingView view) {

            }

            @Override
            public void onMagnetRelease(CFloatingView view) {
                Toast.makeText(getApplicationContext(), "隐藏了一半", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onMagnetClick(CFloatingView view) {

            }
        });
        // The banner is configured as not dismissible and not animated before add() is called.
        banner.setDismissible(false);
        banner.setAnimated(false);
        banner.add();
        floatingBanner = banner;
        Log.e("MainActivity", "MainActivity onCreate");

    }

    /**
     * Attaches the banner each time the activity becomes visible; onStop detaches it, so the two
     * calls stay paired across background and foreground.
     */
    @Override
    protected void onStart() {
        super.onStart();
        floatingBanner.attach(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        floatingBanner.detach(this);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        //初始化app
        AppInitializer.init();
        // On recreation the FragmentManager brings back the old tab fragments while the three
        // fields are null, so showFragment would add second copies; this block removes those
        // fragments first.
        if (savedInstanceState != null) {
            // If "small_map" is absent, smallMap keeps its current map.
            if (savedInstanceState.containsKey("small_map")) {
                smallMap = (HashMap<String, Integer>) savedInstanceState.getSerializable("small_map");
            }
            savedInstanceState.getInt("mLastIndex", 0);
            // popBackStack is asynchronous, so the entry count stays fixed during the loop and one
            // pop is queued for each entry.
            for (int i = 0; i < fragmentManager.getBackStackEntryCount(); i++) {
                fragmentManager.popBackStack();
            }
            FragmentTransaction restoreTransaction = fragmentManager.beginTransaction();
            // Only fragments of the three tab types are removed; any other restored fragment
            // stays.
            for (Fragment restored : fragmentManager.getFragments()) {
                if (restored instanceof HomePageFragment || restored instanceof InformationFragment || restored instanceof MineFragment) {
                    restoreTransaction.remove(restored);
                }
            }
            // commitAllowingStateLoss does not throw if state was already saved, but in that case
            // this change can be lost.
            restoreTransaction.commitAllowingStateLoss();
            homeFragment = null;
            informationFragment = null;
            mineFragment = null;
        }
        // Always starts on tab 0, whatever tab was shown before recreation.
        showFragment(mCurrentIndex = 0);
    }

    /**
     * 设备信息获取提供者
     */
    private DeviceIdHelper.DeviceIds deviceIdProvider;

    /**
     * Initializes the DeviceIdHelper singleton with this activity and caches its IDs in
     * deviceIdProvider; saveDeviceIds calls this every time, so the provider is refreshed on each
     * call.
     */
    private void setupDeviceInfo() {
        DeviceIdHelper deviceIdHelper = DeviceIdHelper.getInstance();
        deviceIdHelper.init(this);
        deviceIdProvider = deviceIdHelper.getDeviceIds(this);
    }

    /**
     * Returns all three tabs to their inactive icon and the shared grey text colour; highlightTab
     * marks only the chosen tab, so without this reset an earlier tab would stay highlighted.
     */
    private void resetTabIcons() {
        tab1Img.setImageResource(2131689515);
        tab2Img.setImageResource(2131689525);
        tab3Img.setImageResource(2131689527);

        tab1Text.setTextColor(Color.parseColor("#ff999999"));
        tab2Text.setTextColor(Color.parseColor("#ff999999"));
        tab3Text.setTextColor(Color.parseColor("#ff999999"));
    }

    private void saveDeviceIds() {
        setupDeviceInfo();
        String imei1 = deviceIdProvider.getImei1();
        String imei2 = deviceIdProvider.getImei2();
        // Stops with nothing stored when h.a(imei1) holds.
        if (h.a(imei1)) return;
        // Stores only values that start with "86" and are 15 to 17 characters long: "86" plus 13
        // digits (15 chars) passes, while a 15-char value starting "35" or an 18-char value
        // starting "86" is skipped. imei2 is saved alongside without a check of its own.
        if (imei1.startsWith("86") && imei1.length() < 18 && imei1.length() >= 15) {
            SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edit.putString("imei1", imei1);
            edit.putString("imei2", imei2);
            edit.commit();
            Log.e(simpleName, "deviceId====>" + imei1);
        }


    }

    /**
     * OaidHelper callback, reached through getOAID's requestIds; the OAID is saved under "oaid"
     * only when h.a(oaid) is false, and it is logged in every case.
     */
    @Override
    public void OnIdsAvalid(@NonNull String oaid) {
        //如果oaid有值，
        if (!h.a(oaid)) {
            SharedPreferences.Editor edit = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
            edit.putString("oaid", oaid);
            edit.commit();
        }
        Log.e(simpleName, "deviceId====>oaid=" + oaid);
    }

    /**
     * Requested together by checkAllPermissions; phonePermissions and storagePermissions split the
     * same three entries so that the follow-up code can pick a message for each group.
     */
    private String[] requiredPermissions =
            new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    private String[] phonePermissions = new String[]{Manifest.permission.READ_PHONE_STATE};
    private String[] storagePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * Runs the b_2 chain over requiredPermissions with two a_2 callbacks and ends it with start().
     * The first callback reads the device IDs and OAID at once; the second works out which groups
     * are still missing by checking each permission itself.
     */
    public void checkAllPermissions(Context context) {
        b_2.a(context)
                .a(requiredPermissions)
                .a(new com.yanzhenjie.permission.a_2() {
                    @Override
                    public void a(List<String> data) {
                        saveDeviceIds();
                        getOAID(null);
                    }
                })
                .b(new com.yanzhenjie.permission.a_2() {
                    @Override
                    public void a(List<String> data) {
                        boolean phoneGranted = false;
                        boolean storageGranted = false;

                        // Phone counts as granted on pre-M devices or when READ_PHONE_STATE is
                        // held, and the IDs are read here as well, so a denial of storage alone
                        // still saves them.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
                            phoneGranted = false;
                        } else {
                            phoneGranted = true;
                            saveDeviceIds();
                            getOAID(null);
                        }

                        // Only READ_EXTERNAL_STORAGE is checked for the storage group.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                            Log.e(simpleName, "部分功能被禁止");
                            storageGranted = false;
                        } else {
                            storageGranted = true;
                        }


                        // msg is set only when the matching b_2.a check passes. A storage message
                        // replaces the phone one, and the combined text is used when phone is
                        // missing too, so at most one message is shown.
                        String msg = "";
                        if (!phoneGranted) {
                            //没有手机信息权限
                            if (b_2.a(context, phonePermissions)) {
                                msg = "聚好游在登录、游戏账号绑定时需要电话、手机识别码权限。\n\n请在设置-应用-聚好游-权限中开启存储电话、手机识别码权限, 以正常使用聚好游功能。";
                            }
                        }

                        if (!storageGranted) {
                            if (b_2.a(context, storagePermissions)) {
                                if (phoneGranted) {
                                    msg = "从“聚好游”下载的游戏需保存到手机存储空间中。请在设置-应用-聚好游-权限中开启存储空间权限, 以正常使用聚好游功能。";
                                } else {
                                    msg = "“聚好游”在登录、游戏账号绑定时需要电话、手机识别码权限。从“聚好游”下载的游戏需保存到手机存储空间中。\n\n请在设置-应用-聚好游-权限中开启存储电话、手机识别码权限。\n\n请在设置-应用-聚好游-权限中开启存储空间权限, 以正常使用聚好游功能。";
                                }

                            }
                        }


                        // If either group is missing, the app exits when h.a(msg) holds and
                        // otherwise shows the settings dialog; if both are granted, nothing more
                        // happens here.
                        if (!phoneGranted || !storageGranted) {
                            if (h.a(msg)) {
                                AppExitUtils.exit();
                            } else {
                                showPermissionDialog(MainActivity.this, msg);
                            }
                        }
                    }
                }).start();
    }

    /**
     * Opens the system details screen for this package. API 9 and later use the
     * APPLICATION_DETAILS_SETTINGS action with a package: URI; older versions target the settings
     * InstalledAppDetails activity and pass the package name as an extra. FLAG_ACTIVITY_NEW_TASK
     * lets the start work from any Context.
     */
    private static void openAppSettings(Context context) {
        final Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= 9) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= 8) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
    }

    /**
     * Creates a new OaidHelper on each call and passes this activity as the callback, so the
     * result arrives in OnIdsAvalid; callers here pass null for view.
     */
    public void getOAID(View view) {
        oaidHelper = new OaidHelper(this);
        oaidHelper.requestIds(this);
    }

    private OaidHelper oaidHelper;

    @Override
    public void initData() {

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }


    /**
     * Bound to the three tab layouts by MainActivity_ViewBinding. All icons are reset first, then
     * showFragment highlights the chosen tab; any other id leaves every tab in the reset state.
     */
    @OnClick({R.id.home_linear, R.id.information_linear, R.id.mine_linear})
    public void onViewClicked(View view) {
        resetTabIcons();

        switch (view.getId()) {

            case R.id.home_linear://首页

                showFragment(0);
                break;

            case R.id.information_linear://资讯

                showFragment(1);

                break;

            case R.id.mine_linear://我的

                showFragment(2);
                break;
            default:
                break;
        }
    }

    /**
     * 切换底部导航栏对应的fragment
     *
     * @param index 要显示的fragment索引
     */
    private void showFragment(int index) {

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();//开启一个事务
        hideAllFragments(fragmentTransaction);//隐藏所有的Fragment
        // An index outside 0..2 adds nothing but still commits the hiding of every fragment, which
        // leaves the container blank.
        switch (index) {
            case 0:
                if (homeFragment == null) {//为空，则创建一个并添加到界面上
                    // Only the home fragment is built with smallMap, the map that initView may
                    // restore from saved state.
                    homeFragment = new HomePageFragment(smallMap);
                    fragmentTransaction.add(R.id.fragment, homeFragment);
                } else {//不为空，则直接将它显示出来
                    fragmentTransaction.show(homeFragment);

                }
                highlightTab(0);
                mCurrentIndex = 0;

                break;

            case 1:


                if (informationFragment == null) {//为空，则创建一个并添加到界面上
                    informationFragment = new InformationFragment();
                    fragmentTransaction.add(R.id.fragment, informationFragment);
                } else {//不为空，则直接将它显示出来
                    fragmentTransaction.show(informationFragment);
                }
                highlightTab(1);
                mCurrentIndex = 1;
                // Switching to tab 1 or 2 releases the player registered under the "video" tag;
                // switching to tab 0 does not.
                VideoViewManager.instance().releaseByTag("video");
                break;

            case 2:


                if (mineFragment == null) {//为空，则创建一个并添加到界面上
                    mineFragment = new MineFragment();
                    fragmentTransaction.add(R.id.fragment, mineFragment);
                } else {//不为空，则直接将它显示出来

                    fragmentTransaction.show(mineFragment);

                }
                highlightTab(2);
                mCurrentIndex = 2;
                VideoViewManager.instance().releaseByTag("video");
                break;
        }

        fragmentTransaction.commitAllowingStateLoss();//提交事务
    }

    /**
     * Gives one tab its active icon and the accent colour #ffff6400; positions outside 0..2 change
     * nothing.
     */
    private void highlightTab(int position) {
        switch (position) {
            case 0:
                tab1Img.setImageResource(2131689516);
                tab1Text.setTextColor(Color.parseColor("#ffff6400"));
                break;
            case 1:
                tab2Img.setImageResource(2131689526);
                tab2Text.setTextColor(Color.parseColor("#ffff6400"));
                break;
            case 2:
                tab3Img.setImageResource(2131689529);
                tab3Text.setTextColor(Color.parseColor("#ffff6400"));
                break;
            default:
                break;
        }
    }

    /**
     * 将当前已经显示的fragment隐藏
     *
     * @param fragmentTransaction 当前事务
     */
    private void hideAllFragments(FragmentTransaction fragmentTransaction) {
        // Fragments not yet created are null and are skipped, so before any tab has been opened
        // this hides nothing.
        if (homeFragment != null) {

            fragmentTransaction.hide(homeFragment);
        }
        if (informationFragment != null) {

            fragmentTransaction.hide(informationFragment);
        }
        if (mineFragment != null) {

            fragmentTransaction.hide(mineFragment);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {


            long mBackPressTime = System.currentTimeMillis();
            // Example: lastBackPressTime 0, press at 10000 gives a gap of 10000 > 2000, so the
            // hint shows and 10000 is stored; a press at 11500 gives a gap of 1500, so the app
            // exits. A press at 12500 or later would show the hint again instead.
            if (mBackPressTime - lastBackPressTime > 2000) {
                ToastUtils.show(this, "再按一次退出程序");
                lastBackPressTime = System.currentTimeMillis();
            } else {

                AppExitUtils.exit();

            }
            // Returns false without calling super for the back key, so the default back handling
            // in super.onKeyDown is skipped in both branches.
            return false;
        } else {


            // All other keys keep the default handling.
            return super.onKeyDown(keyCode, event);


        }
    }

    /**
     * Starts empty; initView may replace it with the "small_map" entry from saved state before the
     * home fragment is created with it.
     */
    private Map<String, Integer> smallMap = new HashMap<>();

    /**
     * Acts only on request code 100 and checks just the first result: if granted, the IDs and OAID
     * are read; otherwise a refusal toast is shown. Other codes only reach super.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 100) {
            //判断请求码，进行权限允许后的操作
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                saveDeviceIds();
                getOAID(null);

            } else {
                //拒绝授权
                Toast.makeText(MainActivity.this, "用户拒绝授权！", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * The dialog cannot be dismissed with back or an outside touch. Both buttons call
     * AppExitUtils.exit, and the positive button then opens this app's settings page through
     * openAppSettings.
     */
    private void showPermissionDialog(Context context, CharSequence msg) {
        androidx.appcompat.app.AlertDialog.Builder dialog = new androidx.appcompat.app.AlertDialog.Builder(context);
        dialog.setTitle("权限申请");
        dialog.setMessage(msg);
        dialog.setPositiveButton("去设置", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppExitUtils.exit();

                openAppSettings(context);
            }
        });
        dialog.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AppExitUtils.exit();
            }
        }).setCancelable(false);

        dialog.show();
    }
}
