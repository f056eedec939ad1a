/*
 * A base class that starts a share of the ShareInfo set on it to one of three platforms. Each
 * share method resolves the app id, instance value first and ShareAppIds second, throws
 * NullAppIdException when none is found, and reports a platform code to the status listener. The
 * WeChat path hands the info to a lazily built WechatShareHelper on the calling thread. The QQ and
 * Sina paths shrink a copy on an io thread, then start a share activity on the main thread; they
 * keep each subscription so that recycle can cancel it and free the bitmaps.
 */
package share;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import app.share.wechat.WechatShareHelper;

import callback.ShareTarget;
import callback.ShareTypeListener;

import com.talrelia.ckshare.ShareInfo;
import com.talrelia.ckshare.exception.NullAppIdException;
import com.talrelia.ckshare.qq.QQShareWindow;
import com.talrelia.ckshare.sina.SinaShareWindow;

import dialog.LegacyDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public abstract class ShareManager implements ShareTarget {

    public Context context;

    public WechatShareHelper wxShare;

    /**
     * The instance app ids are set through the deprecated setters. An empty value counts as unset,
     * so the getters fall back to ShareAppIds.
     */
    public String wxAppId;

    public String qqAppId;

    public String sinaAppId;

    public ShareInfo shareInfo;

    public LegacyDialog imageCache;

    public ShareTypeListener statusListener;

    /**
     * Subscriptions that are disposed in recycle()
     */
    public List<Disposable> disposables = new ArrayList<>(2);

    public ShareManager(Context context) {
        this.context = context;
    }

    /**
     * 不赞成使用
     * @param qqAppId qqAppId
     */
    @Deprecated
    public void setQqAppId(String qqAppId) {
        this.qqAppId = qqAppId;
    }

    @Deprecated
    public void setSinaAppId(String sinaAppId) {
        this.sinaAppId = sinaAppId;
    }

    @Deprecated
    public void setWxAppId(String wxAppId) {
        this.wxAppId = wxAppId;
    }

    public String getSinaAppId() {
        return TextUtils.isEmpty(sinaAppId) ? ShareAppIds.sinaAppId : sinaAppId;
    }

    public String getWxAppId() {
        return TextUtils.isEmpty(wxAppId) ? ShareAppIds.wxAppId : wxAppId;
    }

    public void initWxShare() {
        // With no app id available, wxShare stays null.
        if (!TextUtils.isEmpty(getWxAppId())) {
            wxShare = new WechatShareHelper(context, getWxAppId());
        }
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    /**
     * 微信分享
     * @param isTimeLine 判断是好友还是朋友圈,朋友圈:true,好友:false
     * @param resultCode 分享返回码int
     */
    public void shareToWx(boolean isTimeLine, final int resultCode) {
        if (TextUtils.isEmpty(getWxAppId())) {
            throw new NullAppIdException("wx share's appId is null or empty,"
                    + "call wxShare before you need to call setWxAppId and initShare!");
        }
        if (statusListener != null) {
            // Listener codes: 1 for friends, 2 for timeline; in the other methods, 3 for QQ when
            // isQZone is false, 4 for QZone, and 5 for Sina.
            statusListener.onShareTypeChanged(isTimeLine ? 2 : 1);
        }
        if (wxShare == null) {
            // The id check above guarantees getWxAppId is non-empty here, so initWxShare does
            // create the helper.
            initWxShare();
        }

        // The current shareInfo is passed on every call, so a later setShareInfo applies to the
        // next share.
        wxShare.setShareInfo(shareInfo);

        wxShare.shareByType(isTimeLine,resultCode);

    }

    public ShareInfo getShareInfo() {
        return shareInfo;
    }

    public void shareToQq(final boolean isQZone, final int resultCode) {
        // The id is read once on the calling thread and captured for the intent, so the value
        // checked is the value sent.
        final String qqAppId = getQqAppId();

        if (TextUtils.isEmpty(qqAppId)) {
            throw new NullAppIdException("qq share's appId is null or empty,"
                    + "call qqShare before you need to call setQqAppID and initShare!");
        }

        if (statusListener != null) {
            statusListener.onShareTypeChanged(isQZone ? 4 : 3);
        }

        Disposable disposable = Observable.create(new ObservableOnSubscribe<ShareInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ShareInfo> emitter) {
                // Reads the shareInfo field when the io thread runs, not when shareToQq was
                // called. Shrinking can decode Base64 and write a file, which is why it runs off
                // the main thread.
                emitter.onNext(ShareImageLoader.shrinkShareInfo(context, shareInfo));
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<ShareInfo>() {
                @Override
                public void accept(ShareInfo shareInfo) {
                    Intent intent = new Intent(context, QQShareWindow.class);
                    intent.putExtra("qqAppId", qqAppId);
                    intent.putExtra("shareInfo", shareInfo);
                    intent.putExtra("isQZone", isQZone);
                    intent.putExtra("shareType", resultCode);
                    // context must be an Activity, because the next line casts it to turn off the
                    // transition animation; any other context throws ClassCastException there.
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(0, 0);
                }
            });
        // Kept so recycle can dispose it; a disposed subscription never opens the share window.
        disposables.add(disposable);
    }

    public String getQqAppId() {
        return TextUtils.isEmpty(qqAppId) ? ShareAppIds.qqAppId : qqAppId;
    }

    @SuppressLint("CheckResult")
    public void shareToSina(final int resultCode) {
        final String sinaAppId = getSinaAppId();

        if (TextUtils.isEmpty(sinaAppId)) {
            throw new NullAppIdException("sina share's appId is null or empty,"
                    + "call sinaShare before you need to call setSinaAppId and initShare!");
        }

        if (statusListener != null) {
            statusListener.onShareTypeChanged(5);
        }

        Disposable disposable = Observable.create(new ObservableOnSubscribe<ShareInfo>() {
            @Override
            public void subscribe(ObservableEmitter<ShareInfo> emitter) {
                emitter.onNext(ShareImageLoader.shrinkShareInfo(context, shareInfo));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<ShareInfo>() {
                    @Override
                    public void accept(ShareInfo shareInfo) {
                        Intent intent = new Intent(context, SinaShareWindow.class);
                        intent.putExtra("sinaAppId", sinaAppId);
                        intent.putExtra("shareInfo", shareInfo);
                        intent.putExtra("shareType",resultCode);
                        // The same Activity requirement and zero-duration transition apply as in
                        // the QQ path.
                        context.startActivity(intent);
                        ((Activity) context).overridePendingTransition(0, 0);
                    }
                });
        disposables.add(disposable);
    }

    /**
     * Recycles the thumbnail and image of the current shareInfo unless they are already recycled;
     * afterwards those bitmaps can no longer be drawn. System.gc() is only a hint.
     */
    public void recycle() {
        if (shareInfo != null) {
            Bitmap thumbnail = shareInfo.getThumbnail();
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
                System.gc();
            }
            thumbnail = shareInfo.getImage();
            if (thumbnail != null && !thumbnail.isRecycled()) {
                thumbnail.recycle();
                System.gc();
            }
        }
        // Disposing stops a pending QQ or Sina share from starting its activity after recycle.
        for (int i = 0; i < disposables.size(); ++i) {
            Disposable disposable = disposables.get(i);
            if (!disposable.isDisposed()) {
                disposable.dispose();
            }
        }
    }

}
