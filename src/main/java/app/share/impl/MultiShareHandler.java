/*
 * Wraps ShareCore so that share types 1 to 5 map to shareToWx, shareToQq or shareToSina with a
 * scene; types 1 to 4 first track a ClickButtonEvent. shareTo records the requested type in
 * pendingType. The ShareCore progress listener reads it once and clears it, then reports the
 * result to the ShareCallback if one is set. With no callback, it shows a toast unless ShareCore
 * reports type 1 or 2.
 */
package app.share.impl;

import android.content.Context;
import android.widget.Toast;

import app.share2.AbstractShareHandler;

import callback.ShareProgressListener;

import app.ubt2.UbtManager;

import com.dravarix.lib.dorbelix.R;
import com.talrelia.ckshare.ShareCore;
import com.talrelia.ckshare.ShareInfo;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;

/**
 * 支持微信、QQ、微博分享.
 */
public class MultiShareHandler extends AbstractShareHandler {
  /**
   * One default-constructed ShareInfo that every handler built with the three-argument constructor
   * shares.
   */
  public static final ShareInfo DEFAULT_SHARE_INFO = new ShareInfo();
  public ShareCore shareCore;
  public Context context;
  /**
   * -1 means no share is pending; set by shareTo and consumed by the next progress callback.
   */
  public int pendingType = -1;
  /**
   * The scene that share(int) passes to shareTo; change it with setDefaultType.
   */
  public int defaultType = 5;
  public String gameGuid;
  public String gameName;

  public MultiShareHandler(Context context, String gameGuid, String gameName) {
    this(context, DEFAULT_SHARE_INFO);
    this.gameGuid = gameGuid;
    this.gameName = gameName;
  }

  public MultiShareHandler(Context context, ShareInfo shareInfo) {
    this.context = context;
    shareCore = new ShareCore(context);
    shareCore.setWxAppId("YOUR_WX_APP_ID");
    shareCore.setQqAppId("YOUR_QQ_APP_ID");
    shareCore.setSinaAppId("YOUR_SINA_APP_ID");
    shareCore.setShareInfo(shareInfo);
    shareCore.setShareListener(new ShareProgressListener() {

      @Override
      public void onProgress(int type, int scene) {
        int shareType = pendingType;
        // Cleared before reporting, so a second callback for the same share returns early.
        pendingType = -1;
        if (shareType == -1) {
          return;
        }
        // ShareCore scene 0 counts as success; any other value counts as failure.
        boolean success = scene == 0 ? true : false;
        if (listener != null) {
          listener.onShareResult(shareType, success);
        } else if (type != 1 && type != 2) {
          int strId = success ? R.string.share_success : R.string.share_fail;
          Toast.makeText(MultiShareHandler.this.context, strId, Toast.LENGTH_LONG).show();
        }
      }
    });
  }

  public void setDefaultType(final int type) {
    defaultType = type;
  }

  @Override
  public boolean share(int type) {
    // share(int) always uses defaultType as the scene, which is 5 unless it has been changed.
    return shareTo(type, defaultType);
  }

  public void setShareInfo(final ShareInfo info) {
    shareCore.setShareInfo(info);
  }

  /**
   * 分享.
   *
   * @param type  分享类型
   * @param scene 分享场景
   * @return 是否支持
   */
  public boolean shareTo(int type, int scene) {
    // Set before the null checks, so an early false return, or an unknown type, still leaves a
    // type pending for the next callback.
    pendingType = type;
    if (shareCore == null || shareCore.getShareInfo() == null) {
      return false;
    }
    ShareInfo shareInfo = shareCore.getShareInfo();
    boolean valid = true;
    switch (type) {
      // Types 1 to 4 each track the same ClickButtonEvent, which differs only in button_content,
      // before sharing.
      case 1:
        BaseUbtEvent wechatPointEvent = new ClickButtonEvent("entertainment", "entertainment_app_playing", "entertainment_app_playing_share");
        wechatPointEvent.putBusinessInfo("button_content", "微信好友");
        wechatPointEvent.putBusinessInfo("gameGuid", gameGuid);
        wechatPointEvent.putBusinessInfo("game", gameName);
        UbtManager.getInstance().track(wechatPointEvent);
        // When both a page id and an app name are set, type 1 uses scene 6 instead of the caller's
        // scene.
        if (shareInfo != null && shareInfo.getPageId() != null && shareInfo.getAppName() != null) {
          shareCore.shareToWx(false, 6);
        } else {
          shareCore.shareToWx(false, scene);
        }
        break;
      case 2:
        BaseUbtEvent friendsPointEvent = new ClickButtonEvent("entertainment", "entertainment_app_playing", "entertainment_app_playing_share");
        friendsPointEvent.putBusinessInfo("button_content", "朋友圈");
        friendsPointEvent.putBusinessInfo("gameGuid", gameGuid);
        friendsPointEvent.putBusinessInfo("game", gameName);
        UbtManager.getInstance().track(friendsPointEvent);
        shareCore.shareToWx(true, scene);
        break;
      case 3:
        BaseUbtEvent qqPointEvent = new ClickButtonEvent("entertainment", "entertainment_app_playing", "entertainment_app_playing_share");
        qqPointEvent.putBusinessInfo("button_content", "QQ好友");
        qqPointEvent.putBusinessInfo("gameGuid", gameGuid);
        qqPointEvent.putBusinessInfo("game", gameName);
        UbtManager.getInstance().track(qqPointEvent);
        shareCore.shareToQq(false, scene);
        break;
      case 4:
        BaseUbtEvent qqZonePointEvent = new ClickButtonEvent("entertainment", "entertainment_app_playing", "entertainment_app_playing_share");
        qqZonePointEvent.putBusinessInfo("button_content", "QQ空间");
        qqZonePointEvent.putBusinessInfo("gameGuid", gameGuid);
        qqZonePointEvent.putBusinessInfo("game", gameName);
        UbtManager.getInstance().track(qqZonePointEvent);
        shareCore.shareToQq(true, scene);
        break;
      // Type 5 tracks no event.
      case 5:
        shareCore.shareToSina(scene);
        break;
      default:
        // Unknown types start no share and make shareTo return false.
        valid = false;
        break;
    }
    return valid;
  }

  public void cancel() {
    // shareCore stays non-null after recycle, so shareTo still reaches it.
    shareCore.recycle();
  }

  /**
   * Accepts exactly types 1 to 5.
   */
  @Override
  public boolean isShareTypeSupported(int shareType) {
    return shareType == 1 ||
        shareType == 2 ||
        shareType == 3 ||
        shareType == 4 ||
        shareType == 5;
  }
}
