/*
 * Builds WeChat share messages from the current ShareInfo and sends them through the WeChat SDK,
 * either to a chat or to the timeline. A caller constructs the helper with an app id, calls
 * setShareInfo, then calls shareByType or one of the share methods. Each share method reads
 * shareInfo at once, so it must be set first. Text is sent straight away on the calling thread.
 * The other types load an image on the io scheduler, attach it to the message, and switch back to
 * the main thread to call sendMessage, which checks that WeChat is installed, picks the scene and
 * reports a rejected request through ShareErrors.
 */
package app.share.wechat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import share.BitmapUtils;
import share.ShareImageLoader;
import share.ShareObserver;
import error.ShareErrors;

import com.talrelia.ckshare.ShareInfo;
import com.talrelia.ckshare.exception.ShareEntityPrepareFailed;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXMusicObject;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXVideoObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

public class WechatShareHelper implements ShareHandler{
    /**
     * Used for image loading, toasts and failure reports; it is the context given to the
     * constructor, not converted to the application context.
     */
    private Context context;
    /**
     * Set by setShareInfo and read at the start of every share method; until it is set, those
     * methods throw NullPointerException.
     */
    private ShareInfo shareInfo;
    /**
     * Created and registered once in the constructor; the installed check and every send go
     * through it.
     */
    private IWXAPI wxApi;

    public WechatShareHelper(Context context, String appId) {
        this.context = context;
        // The same appId creates the API object and registers the app, so both refer to one WeChat
        // application.
        wxApi = WXAPIFactory.createWXAPI(context, appId);
        wxApi.registerApp(appId);
    }

    public void setShareInfo(ShareInfo shareInfo) {
        this.shareInfo = shareInfo;
    }

    public void shareText(final boolean isTimeline) {
        WXTextObject textObject = new WXTextObject();
        // The text body is taken from ShareInfo's URL field.
        textObject.text = shareInfo.getUrl();

        WXMediaMessage msg = new WXMediaMessage(textObject);
        msg.mediaObject = textObject;
        msg.description = shareInfo.getDescription();

        // Text needs no image, so this path sends at once on the caller's thread.
        sendMessage(isTimeline, msg);

    }

    public void shareImage(final boolean isTimeline) {
        // Loading and the map step run on the io scheduler and delivery on the main thread, so
        // bitmap work stays off the UI thread.
        ShareImageLoader.loadBitmap(context, shareInfo)
                .map(new Function<Bitmap, WXMediaMessage>() {
                    @Override
                    public WXMediaMessage apply(Bitmap bitmap) throws Exception {
                        // A null bitmap becomes ShareEntityPrepareFailed, so it reaches onError
                        // and is reported as a failed share instead of sending an empty image.
                        if (bitmap == null) {
                            throw new ShareEntityPrepareFailed("无法加载到合适的图片资源");
                        }
                        // The full image goes through limitBitmapSize with a limit of 10 * 1024 *
                        // 1024 = 10,485,760 bytes; the thumbnail is built separately from the same
                        // bitmap.
                        WXImageObject mediaObject = new WXImageObject(BitmapUtils.limitBitmapSize(bitmap, 10 * 1024 * 1024));
                        WXMediaMessage message = new WXMediaMessage();
                        message.mediaObject = mediaObject;
                        // The thumbnail is the bitmap scaled to 200 by 200 and JPEG-compressed
                        // with a cap of 32 * 1024 = 32,768 bytes.
                        message.thumbData = BitmapUtils.compressToJpeg(BitmapUtils.scaleToSize(bitmap, 200, 200), 32 * 1024);
                        return message;
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ShareObserver<WXMediaMessage>(context) {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(WXMediaMessage message) {
                        sendMessage(isTimeline, message);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The ShareObserver handling runs first, then the failure is reported with
                        // scene code 1 for chat or 2 for timeline.
                        super.onError(e);
                        ShareErrors.sendShareFailure(context, toScene(isTimeline));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * The Disposable returned by subscribe is not kept, so a share cannot be cancelled once
     * started; the annotation silences the lint check for that.
     */
    @SuppressLint("CheckResult")
    public void shareMusic(final boolean isTimeline) {
        final WXMusicObject object = new WXMusicObject();
        // The music URL is read from ShareInfo's tag field.
        object.musicUrl = shareInfo.getTag();

        final WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = object;
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();

        // loadThumb sets the thumbnail on this same message object and emits it, so sending
        // message or the emitted value sends the same object.
        loadThumb(message, shareInfo, 32 * 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WXMediaMessage>() {
                    @Override
                    public void accept(WXMediaMessage wxMediaMessage) throws Exception {
                        sendMessage(isTimeline, message);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // If the thumbnail cannot be loaded, the message is still sent, only
                        // without a thumbnail.
                        sendMessage(isTimeline, message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void shareVideo(final boolean isTimeline) {
        final WXVideoObject object = new WXVideoObject();
        // The video URL is read from ShareInfo's image URL.
        object.videoUrl = shareInfo.getImageUrl();

        final WXMediaMessage message = new WXMediaMessage();
        message.mediaObject = object;
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();

        loadThumb(message, shareInfo, 32 * 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WXMediaMessage>() {
                    @Override
                    public void accept(WXMediaMessage wxMediaMessage) throws Exception {
                        sendMessage(isTimeline, wxMediaMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sendMessage(isTimeline, message);
                    }
                });
    }

    @SuppressLint("CheckResult")
    public void shareWebpage(final boolean isTimeline) {
        final WXWebpageObject object = new WXWebpageObject();
        // The webpage URL is also read from getImageUrl.
        object.webpageUrl = shareInfo.getImageUrl();

        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();

        loadThumb(message, shareInfo, 32 * 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WXMediaMessage>() {
                    @Override
                    public void accept(WXMediaMessage wxMediaMessage) throws Exception {
                        sendMessage(isTimeline, wxMediaMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sendMessage(isTimeline, message);
                    }
                });
    }

    public void shareMiniProgram(boolean isTimeline) {
        final WXMiniProgramObject object = new WXMiniProgramObject();
        // ShareInfo fields are mapped as shown: image URL to webpageUrl, page id to userName, app
        // name to path, and flags to miniprogramType.
        object.webpageUrl = shareInfo.getImageUrl();
        object.userName = shareInfo.getPageId();
        object.path = shareInfo.getAppName();
        object.miniprogramType = shareInfo.getFlags();
        final WXMediaMessage message = new WXMediaMessage(object);
        message.title = shareInfo.getTitle();
        message.description = shareInfo.getDescription();

        // This thumbnail uses width 600, a height argument of -1 and a size cap of 128 * 1024 =
        // 131,072 bytes, four times the 32 KiB cap of the other types.
        loadThumbSized(message, shareInfo, 600, -1,128 * 1024)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WXMediaMessage>() {
                    @Override
                    public void accept(WXMediaMessage wxMediaMessage) throws Exception {
                        sendMessage(isTimeline, wxMediaMessage);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        sendMessage(isTimeline, message);
                    }
                });
    }

    /**
     * Reached on the main thread from the async paths, and on the caller's thread from shareText.
     */
    private void sendMessage(final boolean isTimeline, WXMediaMessage message) {
        if (!wxApi.isWXAppInstalled()) {
            // The toast is posted to the main looper because this method can run on whatever
            // thread called shareText.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(context, "请先安装微信客户端!", Toast.LENGTH_SHORT).show();
                }
            });
            // Without WeChat installed nothing is sent and nothing is reported through
            // ShareErrors; the toast is the only feedback.
            return;
        }
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the prefix plus the current time in milliseconds, so two sends in
        // the same millisecond get the same id.
        req.transaction = "ckshare" + System.currentTimeMillis();
        req.message = message;
        // True selects the timeline scene; false selects a single chat.
        req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

        boolean isSucc = wxApi.sendReq(req);
        // A false return from sendReq is reported as a share failure with the same scene code as
        // image failures.
        if (!isSucc) {
            ShareErrors.sendShareFailure(context, toScene(isTimeline));
        }
    }

    /**
     * Maps a numeric type to a share method: 1 text, 2 image, 3 music, 4 video, 5 webpage, 6 mini
     * program; any other value does nothing.
     */
    public void shareByType(boolean isTimeline, int value) {
        switch (value) {
            case 1:
                shareText(isTimeline);
                break;
            case 2:
                shareImage(isTimeline);
                break;
            case 3:
                shareMusic(isTimeline);
                break;
            case 4:
                shareVideo(isTimeline);
                break;
            case 5:
                shareWebpage(isTimeline);
                break;
            case 6:
                shareMiniProgram(isTimeline);
                break;
        }
    }

    /**
     * Loads the ShareInfo image scaled to 200 by 200 within limitedSize bytes and sets it on the
     * given message, which is changed in place and emitted; scheduling is left to the caller.
     */
    private Observable<WXMediaMessage> loadThumb(final WXMediaMessage message, ShareInfo shareInfo, long limitedSize) {
        return ShareImageLoader
                .loadScaledBitmap(context, shareInfo,200, 200, limitedSize)
                .map(new Function<Bitmap, WXMediaMessage>() {
                    @Override
                    public WXMediaMessage apply(Bitmap bitmap) throws Exception {
                        message.setThumbImage(bitmap);
                        return message;
                    }
                });
    }

    /**
     * Same as loadThumb, except that the caller chooses the width and height passed to the loader.
     */
    private Observable<WXMediaMessage> loadThumbSized(final WXMediaMessage message, ShareInfo shareInfo, int width, int height, long limitedSize) {
        return ShareImageLoader
                .loadScaledBitmap(context, shareInfo,width, height, limitedSize)
                .map(new Function<Bitmap, WXMediaMessage>() {
                    @Override
                    public WXMediaMessage apply(Bitmap bitmap) throws Exception {
                        message.setThumbImage(bitmap);
                        return message;
                    }
                });
    }

    /**
     * Scene code passed to ShareErrors: 2 for timeline, 1 for chat.
     */
    private int toScene(boolean isTimeline) {
        return isTimeline ? 2 : 1;
    }
}
