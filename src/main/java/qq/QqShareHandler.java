/*
 * Builds QQ share requests from a ShareInfo and hands them to the Tencent SDK, either to QQ or to
 * Qzone. Callers set shareInfo, the IUiListener and optionally the finish callback, then call
 * shareByType. Each path fills a Bundle, and the final send goes through shareToQq or
 * shareToQzone, which first check that the QQ package is installed. Paths that need a local image
 * load a bitmap on the IO scheduler, save it to the external cache and resume on the main thread.
 * Results come back through onActivityResult, which forwards them to the same listener.
 */
package qq;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import share.ShareImageLoader;
import share.ShareObserver;
import share.ShareUtils;
import callback.ShareFinishListener;
import error.ShareErrors;

import com.talrelia.ckshare.ShareInfo;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

/**
 * 支持分享给qq分享
 */
public class QqShareHandler implements QqShareContract {

    /**
     * Host activity, used for the SDK calls, the toasts and the installed-package check.
     */
    public Activity activity;
    /**
     * Receives SDK results both from the share calls and from onActivityResult, and is set through
     * setListener before sharing.
     */
    public IUiListener uiListener;
    /**
     * Must be set before any image, audio or webpage share, because those paths read it without a
     * null check.
     */
    public ShareInfo shareInfo;
    public Tencent tencent;
    /**
     * Optional, and run only when a share stops early (unsupported type or QQ not installed),
     * never on the SDK result path.
     */
    public ShareFinishListener callback;

    public QqShareHandler(Activity activity, String qqAppId) {
        this.activity = activity;
        tencent = Tencent.createInstance(qqAppId, activity);
    }

    /**
     * Shows a not-yet-available toast and ends the flow through the callback; the text and video
     * types use it.
     */
    public void notifyUnsupported() {
        Toast.makeText(activity, "暂未开通该类型分享", Toast.LENGTH_SHORT).show();
        if (callback != null) {
            callback.onShareFinished();
        }
    }

    /**
     * Without QQ installed, the user gets an install hint and the callback fires, and nothing is
     * sent to the SDK.
     */
    public final void shareToQq(final Bundle bundle) {
        if (!isQqInstalled()) {
            showInstallQqHint();
            if (callback != null) {
                callback.onShareFinished();
            }
            return;
        }
        tencent.shareToQQ(activity, bundle, uiListener);
    }

    public final void shareToQzone(final Bundle bundle) {
        if (!isQqInstalled()) {
            showInstallQqHint();
            if (callback != null) {
                callback.onShareFinished();
            }
            return;
        }
        tencent.shareToQzone(activity, bundle, uiListener);
    }

    /**
     * Type codes are 1 text, 2 image, 3 audio, 4 video and 5 webpage; any other value does
     * nothing, not even the callback.
     */
    public void shareByType(boolean isToQZone, int type) {
        switch (type) {
            case 1:
                shareTextToQq(isToQZone);
                break;
            case 2:
                shareImageToQq(isToQZone);
                break;
            case 3:
                shareAudioToQq(isToQZone);
                break;
            case 4:
                shareVideoToQq(isToQZone);
                break;
            case 5:
                shareWebpageToQq(isToQZone);
                break;
            default:
                break;
        }
    }

    public void shareTextToQq(boolean isToQZone) {
        notifyUnsupported();
    }

    public void shareWebpageToQq(final boolean isToQQZone) {
        final Bundle bundle = new Bundle();
        // Picks the first non-empty value of the image URL, the summary and the mini-program path,
        // or null if all are empty.
        String shareImageUrl = onShareFinished();
        if (isToQQZone) {
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareInfo.getTitle());
            bundle.putString("summary", shareInfo.getDescription());
            bundle.putString("targetUrl", shareInfo.getTargetUrl());
            ArrayList<String> imageList = new ArrayList<>();
            if (!TextUtils.isEmpty(shareImageUrl)) {
                imageList.add(shareImageUrl);
            }
            bundle.putStringArrayList("imageUrl", imageList);
        } else {
            bundle.putInt("req_type", 1);
            bundle.putString("title", shareInfo.getTitle());
            bundle.putString("summary", shareInfo.getDescription());
            bundle.putString("targetUrl", shareInfo.getTargetUrl());
        }

        // A Qzone share with an image goes straight to shareToQzone with a single-entry imageUrl
        // list, replacing the one set above. Otherwise a bitmap is loaded and saved locally first,
        // so a QQ share, or a Qzone share with no image, takes the lower branch.
        if (isToQQZone && !TextUtils.isEmpty(shareImageUrl)) {
            ArrayList<String> imageList = new ArrayList<>(1);
            imageList.add(shareImageUrl);

            bundle.putStringArrayList("imageUrl", imageList);
            shareToQzone(bundle);
        } else {
            final Activity ctx = activity;
            // Loads on the IO scheduler and delivers on the main thread, so the SDK calls and
            // toasts in both consumers run on the UI thread.
            ShareImageLoader.loadScaledBitmap(ctx, shareInfo, -1, -1, 100 * 1024).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<Bitmap>() {
                        @Override
                        public void accept(Bitmap bitmap) {
                            String imagePath = ShareUtils.saveShareImage(ctx, bitmap);
                            bundle.putString("imageLocalUrl", imagePath);
                            if (isToQQZone) {
                                bundle.putInt("cflag", 1);
                            } else {
                                bundle.putInt("cflag", 2);
                            }
                            // On success the bundle goes to shareToQq for both targets; cflag is 1
                            // when the Qzone target was asked for and 2 otherwise.
                            shareToQq(bundle);
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) {
                            // If loading fails, the bundle is sent without a local image to the
                            // target that was asked for.
                            if (isToQQZone) {
                                shareToQzone(bundle);
                            } else {
                                shareToQq(bundle);
                            }
                        }
                    });
        }
    }

    /**
     * 分享图片到qq，qq空间都是一样的，由flag入参来区分
     * @param isToQZone 是否要发布到qq空间
     */
    public void shareImageToQq(boolean isToQZone) {
        final Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        if (isToQZone) {
            bundle.putInt("cflag", 1);
        } else {
            bundle.putInt("cflag", 2);
        }
        // A non-empty summary is used directly as the local image path, and no bitmap is loaded.
        if (!TextUtils.isEmpty(shareInfo.getSummary())) {
            bundle.putString("imageLocalUrl", shareInfo.getSummary());
            shareToQq(bundle);
        } else {
            final Activity ctx = activity;
            ShareImageLoader
                    .loadBitmap(ctx, shareInfo)
                    .doOnError(ShareErrors.createErrorHandler(ctx, getScene(isToQZone)))
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new ShareObserver<Bitmap>(ctx) {
                                @Override
                                public void onNext(Bitmap bitmap) {
                                    String imagePath = ShareUtils.saveShareImage(ctx, bitmap);
                                    bundle.putString("imageLocalUrl", imagePath);
                                    shareToQq(bundle);
                                }
                            });
        }
    }

    /**
     * Sends audio with req_type 2; the tag becomes the audio URL, and the image from
     * onShareFinished may be null.
     */
    public void shareAudioToQq(boolean isToQZone) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 2);
        bundle.putString("title", shareInfo.getTitle());
        bundle.putString("summary", shareInfo.getDescription());
        bundle.putString("targetUrl", shareInfo.getTargetUrl());
        bundle.putString("imageUrl", onShareFinished());
        bundle.putString("audio_url", shareInfo.getTag());

        if (isToQZone) {
            bundle.putInt("cflag", 1);
        } else {
            bundle.putInt("cflag", 2);
        }
        if (isToQZone) {
            shareToQzone(bundle);
        } else {
            shareToQq(bundle);
        }
    }

    public void shareVideoToQq(boolean isToQZone) {
        notifyUnsupported();
    }

    public void setListener(IUiListener listener) {
        this.uiListener = listener;
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setCallback(ShareFinishListener callback) {
        this.callback = callback;
    }

    /**
     * Only request codes 10103, 10104 and 11103 are forwarded to the SDK; other results are left
     * to the caller.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != 10103
                && requestCode != 10104
                && requestCode != 11103) {
            return;
        }
        Tencent.onActivityResultData(requestCode, resultCode, data, uiListener);
        if (resultCode == Activity.RESULT_OK) {
            Tencent.handleResultData(data, uiListener);
        }
    }

    public final String onShareFinished() {
        String imageUrl = shareInfo.getImageUrl();
        if (!TextUtils.isEmpty(imageUrl)) {
            return imageUrl;
        }
        String iconPath = shareInfo.getSummary();
        if (!TextUtils.isEmpty(iconPath)) {
            return iconPath;
        }
        iconPath = shareInfo.getMiniProgramPath();
        if (!TextUtils.isEmpty(iconPath)) {
            return iconPath;
        }

        return null;
    }

    /**
     * Scans the installed packages for the QQ package name, stops at the first match and returns
     * false when none matches.
     */
    public final boolean isQqInstalled() {
        PackageManager pm = activity.getPackageManager();
        boolean isInstalled = false;
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            if ("com.tencent.mobileqq".equals(info.packageName)) {
                isInstalled = true;
                break;
            }
        }
        return isInstalled;
    }

    public final void showInstallQqHint() {
        Toast.makeText(activity, "请先安装qq客户端!", Toast.LENGTH_SHORT).show();
    }

    /**
     * 分享失败广播中使用的分享类型：qq空间为4，qq为3
     */
    public int getScene(boolean isToQzone) {
        return isToQzone ? 4 : 3;
    }
}
