/*
 * Builds Weibo share messages from a ShareInfo and sends them through the SDK object created in
 * the constructor. Callers set shareInfo and optionally the callback, then call shareByType. Media
 * types first load a thumbnail or image on the IO scheduler and build the message on the main
 * thread. Every send passes through sendMessage. Load and send failures end in showErrorAndFinish,
 * which toasts, broadcasts a failure with share type 5 and finishes the host activity, while a
 * failed client check in sendMessage only shows a toast and runs the callback.
 */
package weibo;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.widget.Toast;

import share.ShareImageLoader;
import share.ShareObserver;
import share.ShareUtils;
import callback.ShareFinishListener;
import error.ShareErrors;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import c.w.a.a.c.b.f_2;
import c.w.a.a.c.b.g_2;
import c.w.a.a.c.b.i_2;
import c.w.a.a.c.b.m;
import c.w.a.a.j.j_2;

import com.talrelia.ckshare.ShareInfo;
import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.MusicObject;
import com.sina.weibo.sdk.api.TextObject;
import com.sina.weibo.sdk.api.VideoObject;
import com.sina.weibo.sdk.api.WebpageObject;

public class WeiboShareHandler implements WeiboShareContract {

    /**
     * Created in the constructor and used for every send and for handling responses.
     */
    public g_2 shareApi;
    public Activity activity;
    public ShareInfo shareInfo;

    /**
     * Optional, and run only when the client check in sendMessage fails, never after a send.
     */
    public ShareFinishListener callback;

    /**
     * shareApi.b() is called right after creation, so it runs once per handler before any share.
     */
    public WeiboShareHandler(Activity activity, String weiboAppId) {
        this.activity = activity;
        shareApi = m.a(activity, weiboAppId);
        shareApi.b();
    }

    /**
     * Uses the same type codes as the QQ handler: 1 text, 2 image, 3 music, 4 video and 5 webpage;
     * other values do nothing.
     */
    public void shareByType(int type) {
        switch (type) {
            case 2:
                shareImage();
                break;
            case 1:
                shareText();
                break;
            case 4:
                shareVideo();
                break;
            case 3:
                shareMusic();
                break;
            case 5:
                shareWebpage();
                break;
            default:
                break;
        }
    }

    /**
     * Only the URL from shareInfo is sent; the title and description are not used.
     */
    public void shareText() {
        TextObject textObject = new TextObject();
        textObject.g = shareInfo.getUrl();
        c.w.a.a.c.a_2 message = new c.w.a.a.c.a_2();
        message.a = textObject;
        sendMessage(message);
    }

    public void shareMusic() {
        // Uses the same loading arguments as loadThumbnail, plus a doOnError that broadcasts a
        // failure with type 5 before onError runs.
        ShareImageLoader
                .loadScaledBitmap(activity, shareInfo, 150, 150, 32 * 1024)
                .doOnError(ShareErrors.createErrorHandler(activity, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareObserver<Bitmap>(activity) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        MusicObject musicObject = new MusicObject();
                        musicObject.c_4 = j_2.a();
                        musicObject.d = shareInfo.getTitle();
                        musicObject.e = shareInfo.getDescription();
                        musicObject.a(bitmap);
                        // A non-empty tag takes the place of the target URL.
                        if (!TextUtils.isEmpty(shareInfo.getTag())) {
                            musicObject.a = shareInfo.getTag();
                        } else {
                            musicObject.a = shareInfo.getTargetUrl();
                        }
                        musicObject.i = "";
                        musicObject.j = "";
                        musicObject.k = 10;
                        musicObject.g = "音乐推荐";
                        c.w.a.a.c.a_2 message = new c.w.a.a.c.a_2();
                        message.c_4 = musicObject;
                        sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Without a thumbnail the share is not attempted, and the flow ends with a
                        // toast and the activity finishing.
                        showErrorAndFinish("微博该分享类型必须设置缩略图，加载缩略图失败");
                    }
                });
    }

    /**
     * Mirrors shareMusic, except that the target URL is always used and the fixed text differs.
     */
    public void shareVideo() {
        ShareImageLoader.loadScaledBitmap(activity, shareInfo, 150, 150, 32 * 1024)
                .doOnError(ShareErrors.createErrorHandler(activity, 5))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareObserver<Bitmap>(activity) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        VideoObject videoObject = new VideoObject();
                        videoObject.c_4 = j_2.a();
                        videoObject.d = shareInfo.getTitle();
                        videoObject.e = shareInfo.getDescription();
                        videoObject.a(bitmap);
                        videoObject.a = shareInfo.getTargetUrl();
                        videoObject.i = "";
                        videoObject.j = "";
                        videoObject.k = 10;
                        videoObject.g = "视频推荐";
                        c.w.a.a.c.a_2 message = new c.w.a.a.c.a_2();
                        message.c_4 = videoObject;
                        sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorAndFinish("微博该分享类型必须设置缩略图，加载缩略图失败");
                    }
                });
    }

    /**
     * 微博必须设置缩略图
     */
    public void shareWebpage() {
        // There is no doOnError here, so on a load error the only failure report is the one from
        // showErrorAndFinish.
        loadThumbnail()
                .subscribe(new ShareObserver<Bitmap>(activity) {
                    @Override
                    public void onNext(Bitmap bitmap) {
                        BaseMediaObject webpageObject = new WebpageObject();
                        webpageObject.c_4 = j_2.a();
                        webpageObject.d = shareInfo.getTitle();
                        webpageObject.e = shareInfo.getDescription();
                        webpageObject.a(bitmap);
                        webpageObject.a = shareInfo.getTargetUrl();
                        c.w.a.a.c.a_2 message = new c.w.a.a.c.a_2();
                        message.c_4 = webpageObject;
                        sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        showErrorAndFinish("微博该分享类型必须设置缩略图，加载缩略图失败");
                    }
                });
    }

    /**
     * Thumbnail source for shareWebpage, loading off the main thread and delivering on it.
     */
    public final Observable<Bitmap> loadThumbnail() {
        return ShareImageLoader.loadScaledBitmap(activity, shareInfo, 150, 150, 32 * 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    public void shareImage() {
        Observable<ImageObject> observable;
        // A non-empty summary is handed to the image object as a string, with no bitmap load;
        // otherwise the bitmap is loaded and wrapped.
        if (!TextUtils.isEmpty(shareInfo.getSummary())) {
            ImageObject imageObject = new ImageObject();
            imageObject.h = shareInfo.getSummary();
            observable = Observable.just(imageObject);
        } else {
            observable = ShareImageLoader
                    .loadBitmap(activity, shareInfo)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .map(new Function<Bitmap, ImageObject>() {
                        @Override
                        public ImageObject apply(Bitmap bitmap) {
                            ImageObject imageObject = new ImageObject();
                            imageObject.b(bitmap);
                            return imageObject;
                        }
                    });
        }

        // Both branches are wrapped into a message the same way and delivered on the main thread,
        // where sendMessage and any toast run.
        observable.map(new Function<ImageObject, c.w.a.a.c.a_2>() {
            @Override
            public c.w.a.a.c.a_2 apply(ImageObject imageObject) {
                c.w.a.a.c.a_2 message = new c.w.a.a.c.a_2();
                message.b = imageObject;
                return message;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareObserver<c.w.a.a.c.a_2>(activity) {
                    @Override
                    public void onNext(c.w.a.a.c.a_2 message) {
                        sendMessage(message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first, then the error toast, broadcast and finish.
                        super.onError(e);
                        showErrorAndFinish("加载图片失败，请检查参数");
                    }
                });
    }

    public void handleWeiboResponse(Intent intent, f_2 listener) {
        shareApi.a(intent, listener);
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void setCallback(ShareFinishListener callback) {
        this.callback = callback;
    }

    public final void sendMessage(c.w.a.a.c.a_2 message) {
        i_2 request = new i_2();
        // The current time in milliseconds is put on the request as a string.
        request.a = String.valueOf(System.currentTimeMillis());
        request.b = message;

        // If either shareApi check returns false, the send is skipped. The toast and the callback
        // are posted to the UI thread and dropped if the activity is already finishing.
        if (!shareApi.a() || !shareApi.c()) {
            if (!activity.isFinishing()) {
                // 网络请求回来或者异步加载图片不知道在哪个ui线程调用，
                // toast不能显示在非ui线程，所以这里需要判断
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Toast.makeText(activity, "请先安装或升级微博客户端!", Toast.LENGTH_LONG)
                                .show();
                        if (callback != null) {
                            callback.onShareFinished();
                        }
                    }
                });
            }
            return;
        }

        // A false result from the send is treated as a parameter error and ends the flow through
        // onShareFinished.
        boolean isSuccess = shareApi.a(activity, request);
        if (!isSuccess) {
            onShareFinished();
        }
    }

    /**
     * Does not run the callback; it only reports the error and finishes the activity.
     */
    public final void onShareFinished() {
        showErrorAndFinish("参数错误，分享失败");
    }

    public final void showErrorAndFinish(String message) {
        ShareUtils.showToast(activity, message);
        // The toast always shows, but the broadcast and the finish happen once, because a later
        // call sees isFinishing after finish() and only toasts.
        if (!activity.isFinishing()) {
            ShareErrors.sendShareFailure(activity, 5);
            activity.finish();
        }
    }
}
