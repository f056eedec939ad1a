/*
 * Starts a game for the signed-in user and handles the server checks around it. launchGame sends
 * users without a stored token to login. Otherwise it either launches an installed app or a video
 * page directly, or asks the server through fetchAddiction whether play is allowed. A successful
 * reply initializes each ad SDK at most once per process, publishes the collected ad scales, and
 * then either opens the web game with the returned session id or shows a notice or real-name
 * dialog built from the reply's tips. User data comes from the sp_user_data preferences (token and
 * user_info).
 */
package app.game.launch;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;

import app.net.sign.ClientInfo;
import app.api.callback.ApiObserver;
import app.event.FlagEvent;
import app.dorbelix.config.AdConfig;
import app.dorbelix.csj.CsjAdInitializer;
import app.dorbelix.gdt.GdtAdInitializer;
import app.dorbelix.util.AppContextHolder;
import app.dorbelix.util.ChannelUrlUtils;
import app.ubt2.UbtManager;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.StringUtils;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.activity.AutonymActivity;
import com.dravarix.game.yiju.activity.LoginActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.AddictionReq;
import com.dravarix.game.yiju.net.request.PayTokenReq;
import com.dravarix.game.yiju.net.response.AddictionRes;
import com.dravarix.game.yiju.net.response.PayTokenRes;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.game.yiju.videosee.VideoSingleActivity;
import com.dravarix.lib.dorbelix.AdProviderType;
import com.dravarix.lib.dorbelix.web.WebGameActivity;
import com.cytavel.hiubt.event.ClickButtonEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GameLauncher {
    public static GameLauncher instance;
    /**
     * Each flag is set to true before its init runs, so later replies skip that provider's
     * initialization.
     */
    public static AtomicBoolean csjInitialized = new AtomicBoolean(false);
    public static AtomicBoolean gdtInitialized = new AtomicBoolean(false);
    /**
     * Maps provider code to ad scale; initCsjAd and initGdtAd fill it, and it is handed whole to
     * AdConfig after each addiction reply.
     */
    public Map<String, Integer> adScales = new HashMap<>();

    public static AtomicBoolean getCsjInitialized() {
        return csjInitialized;
    }

    public static AtomicBoolean getGdtInitialized() {
        return gdtInitialized;
    }

    /**
     * Lazy singleton built under the class lock on first use.
     */
    public static GameLauncher getInstance() {
        if (instance == null) {
            synchronized (GameLauncher.class) {
                if (instance == null) {
                    instance = new GameLauncher();
                }
            }
        }
        return instance;
    }


    /**
     * Non-cancelable dialog whose only button dismisses it; used when the addiction reply has tips
     * and no certification is needed.
     */
    public final void showNoticeDialog(Context context, String noticeMsg) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(noticeMsg);
        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).setCancelable(false);
        builder.show();
    }

    /**
     * Exchanges the stored token for a pay token and installs a ClientInfo whose channel tag
     * returns that pay token; its device tag is empty and its app tag is null.
     */
    public void fetchPayToken() {
        PayTokenReq req = new PayTokenReq();
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        req.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .getToken(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<PayTokenRes>() {
                    @Override
                    public void onApiSuccess(PayTokenRes res) {
                        App.getInstance().getContainer().setClientInfo(new ClientInfo() {
                            @Override
                            public String getChannelTag() {
                                return res.getToken();
                            }

                            @Override
                            public String getDeviceTag() {
                                return "";
                            }

                            @Override
                            public String getAppTag() {
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        // An empty server message is replaced with a generic network error text
                        // before the toast.
                        if (StringUtils.isEmpty(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Clears every value in sp_user_data, including token and user_info, then opens login;
     * launchGame and toAdGameInfo rely on those values.
     */
    public final void logout() {
        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").clear();
        Intent it = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
        ActivityUtils.startActivity(it);
    }

    /**
     * event may be null; gameInfo may not, since its fields are read unconditionally.
     */
    public void launchGame(Context context, GameInfo gameInfo, ClickButtonEvent event) {
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        // An empty or missing token means not logged in: open login and launch nothing.
        if (StringUtils.isEmpty(token)) {
            Intent it = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
            ActivityUtils.startActivity(it);
            return;
        }
        if (event != null) {
            // The click event is tracked only when one is supplied.
            UbtManager.getInstance().track(event);
        }
        // Family 2 goes straight to openGame with no server check; null or any other value, for
        // example 1, goes through fetchAddiction with platform 4.
        if (gameInfo.gameFamily != null && gameInfo.gameFamily == 2) {
            openGame(context, gameInfo);
        } else {
            // The callback runs only when the reply has no tips; otherwise a dialog is shown and
            // the game does not open.
            fetchAddiction(context, gameInfo.guid, 4, new SessionCallback() {
                @Override
                public void onSessionReady(String sessionId) {
                    AppContextHolder.setAppContext(context);
                    Intent intent = new Intent(context, WebGameActivity.class);
                    intent.putExtra("gameInfo", toAdGameInfo(gameInfo, sessionId));
                    intent.putExtra("jhyPlatform", 4);
                    ActivityUtils.startActivity(intent);
                    EventBus.getDefault().post(new FlagEvent(true));
                }
            });
        }
    }

    /**
     * An empty id falls back to a fixed literal id; the scale is stored under the provider code
     * even when it is null.
     */
    public void initGdtAd(Context context, String gdtAdAppId, Integer gdtAdScale) {
        if (!StringUtils.isEmpty(gdtAdAppId)) {
            GdtAdInitializer.INSTANCE.init(context, AdProviderType.GDT.getCode(), gdtAdAppId);
        } else {
            GdtAdInitializer.INSTANCE.init(context, AdProviderType.GDT.getCode(), "YOUR_GDT_APP_ID");
        }
        adScales.put(AdProviderType.GDT.getCode(), gdtAdScale);
    }

    /**
     * Maps the portal GameInfo to the ad library's GameInfo, adding user age, newbie flag, token,
     * share link and the callback session id. It parses user_info from preferences and reads its
     * fields directly, so the stored JSON must parse to a non-null UserInfo.
     */
    public com.dravarix.lib.dorbelix.net.entity.GameInfo toAdGameInfo(GameInfo gameInfo, String callbackSessionId) {
        com.dravarix.lib.dorbelix.net.entity.GameInfo adGameInfo = new com.dravarix.lib.dorbelix.net.entity.GameInfo();
        adGameInfo.setBanner(gameInfo.developerRewardId);
        adGameInfo.setReward(gameInfo.developerRewardId);
        adGameInfo.setVerticalScreen(gameInfo.verticalScreen);
        adGameInfo.setGameName(gameInfo.gameName);
        adGameInfo.setGameId(gameInfo.guid);
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        String json = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("user_info", "");
        UserInfo userInfo = JsonUtils.INSTANCE.jsonToObject(json, UserInfo.class);
        adGameInfo.setAge(userInfo.getAge());
        adGameInfo.setNewbie(userInfo.getNewUser() ? "1" : "0");
        adGameInfo.setToken(token);
        adGameInfo.setGameUrl(gameInfo.gameLink);
        adGameInfo.setIcon(gameInfo.iconUrl);
        adGameInfo.setContent(gameInfo.note);
        adGameInfo.setPackageVersion(gameInfo.packageVersion);
        adGameInfo.setPackageZipUrl(gameInfo.packageZipUrl);
        adGameInfo.setTitle(gameInfo.gameName);
        // The share link embeds the game guid and the user's invitation code, and ChannelUrlUtils
        // appends the channel.
        adGameInfo.setShareUrl(ChannelUrlUtils.appendChannel("https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/thirdShare?gameId=" + gameInfo.guid + "&shareCode=" + userInfo.getInvitationCode() + "&platform=jhy"));
        adGameInfo.setSource(10);
        adGameInfo.setSessionId(callbackSessionId);
        adGameInfo.setGdtReward(gameInfo.gdtReward);
        return adGameInfo;
    }

    /**
     * Asks the server whether this user may play gameId, sending the stored token; replies are
     * observed on the main thread because they may show dialogs and start activities.
     */
    public void fetchAddiction(Context context, String gameId, int jhyPlatform, SessionCallback sessionCallback) {
        AddictionReq req = new AddictionReq();
        req.setGameId(gameId);
        String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
        req.setToken(token);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .addiction(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<AddictionRes>() {
                    @Override
                    public void onApiSuccess(AddictionRes res) {
                        // init runs with the first reply's app id and scale only; later replies
                        // keep whatever was set then.
                        if (!getCsjInitialized().get()) {
                            getCsjInitialized().set(true);
                            initCsjAd(context, res.getCsjAdAppId(), res.getCsjScale());
                        }
                        if (!getGdtInitialized().get()) {
                            getGdtInitialized().set(true);
                            initGdtAd(context, res.getGdtAdAppId(), res.getGdtScale());
                        }
                        // Published after both inits so the map holds both providers' scales;
                        // later replies republish the same map.
                        AdConfig.INSTANCE.setAdScales(adScales);
                        // Empty tips with a callback produce the session id. When tips are
                        // present, getNeedCert picks the real-name dialog or a plain notice. A
                        // null callback with empty tips also lands in the else branch and shows a
                        // dialog with empty text.
                        if (sessionCallback != null && StringUtils.isEmpty(res.getTips())) {
                            sessionCallback.onSessionReady(res.getSessionId());
                        } else {
                            if (res.getNeedCert()) {
                                showAutonymDialog(context, res.getTips());
                            } else {
                                showNoticeDialog(context, res.getTips());
                            }
                        }
                    }

                    @Override
                    public void notLoginOrTokenInvalid() {
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), "登录过期请重新登录！");
                        logout();
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        if (StringUtils.isEmpty(msg)) {
                            msg = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(), msg);
                    }
                });
    }

    /**
     * Offers a button that opens AutonymActivity, or a cancel button; back or an outside touch
     * cannot dismiss it.
     */
    public final void showAutonymDialog(Context context, String tips) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(tips);
        builder.setPositiveButton("去实名认证", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                Intent intent = new Intent(context, AutonymActivity.class);
                ActivityUtils.startActivity(intent);
                dialogInterface.cancel();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.cancel();
            }
        }).setCancelable(false);
        builder.show();
    }


    /**
     * Same fallback and scale storage as initGdtAd, plus a fixed app name passed to the CSJ
     * initializer.
     */
    public void initCsjAd(Context context, String csjAdAppId, Integer csjAdScale) {
        if (!StringUtils.isEmpty(csjAdAppId)) {
            CsjAdInitializer.INSTANCE.init(context, AdProviderType.CSJ.getCode(), csjAdAppId, "趣玩盒");
        } else {
            CsjAdInitializer.INSTANCE.init(context, AdProviderType.CSJ.getCode(), "YOUR_CSJ_APP_ID", "趣玩盒");
        }
        adScales.put(AdProviderType.CSJ.getCode(), csjAdScale);
    }

    /**
     * Launches the app named by apkPackage if it is installed. If not, a game with videoInfo and
     * jhyGameFlag 0 opens VideoSingleActivity with the whole GameInfo, and anything else shows a
     * toast.
     */
    public void openGame(Context context, GameInfo gameInfo) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(gameInfo.apkPackage);
        if (intent == null) {
            if (gameInfo.videoInfo != null && gameInfo.jhyGameFlag == 0) {
                Intent it = new Intent(context, VideoSingleActivity.class);
                it.putExtra("extra_data", gameInfo);
                context.startActivity(it);
            } else {
                ToastUtils.showToast(context, "游戏被外星人抢走了");
            }
        } else {
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setAction(Intent.ACTION_MAIN);
            ActivityUtils.startActivity(intent);
        }
    }


    /**
     * Receives the session id from a tip-free addiction reply; launchGame uses it to build the web
     * game extras.
     */
    public interface SessionCallback {
        void onSessionReady(String sessionId);
    }
}
