/*
 * Produces the Bitmap to share from a ShareInfo and trims oversized data before it is handed to
 * another screen. loadBitmap tries, in order, an in-memory image, a resource id, a Base64 string,
 * and the first non-empty URL field, doing the work on the io scheduler. loadScaledBitmap then
 * crops and re-encodes that result to fit a byte budget. shrinkShareInfo returns a copy with large
 * image payloads removed, saving a large Base64 image to storage and pointing the summary field at
 * it.
 */
package share;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.Target;

import com.talrelia.ckshare.ShareInfo;
import com.talrelia.ckshare.exception.NotFoundLegalImageFiled;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.ExecutionException;

public class ShareImageLoader {

    public static String resolveUrl(ShareInfo shareInfo){
        return pickFirstUrl(shareInfo);
    }

    public static Observable<Bitmap> loadBitmap(final Context context, final ShareInfo shareInfo) {
        // Each subscriber runs the lookup again. It runs on an io thread because decoding and
        // Glide's get() both block.
        return Observable.create(
                new ObservableOnSubscribe<Bitmap>() {
                    @Override
                    public void subscribe(ObservableEmitter<Bitmap> emitter) throws InterruptedException, ExecutionException {
                        //有直接传输Bitmap的，直接传输
                        if (shareInfo.getImage() != null) {
                            emitter.onNext(shareInfo.getImage());
                            emitter.onComplete();
                            return;
                        }

                        //有传输资源id的，根据id加载图片
                        int resId = shareInfo.getShareType();
                        // getShareType() is read as a resource id here; 0 and -1 mean none.
                        if (resId > 0) {
                            emitter.onNext(BitmapFactory.decodeResource(context.getResources(), resId));
                            emitter.onComplete();
                            return;
                        }

                        //有传输Base64图片的，解析为图片
                        String base64Image = shareInfo.getExtra();
                        if (!TextUtils.isEmpty(base64Image)) {
                            // If decoding fails this emits null, which RxJava 2 turns into a
                            // NullPointerException sent to onError instead of an item.
                            emitter.onNext(ImageDecoder.decodeBase64Image(base64Image));
                            emitter.onComplete();
                            return;
                        }

                        //取第一个不为空的图片地址，按原始尺寸加载
                        String url = resolveUrl(shareInfo);
                        if(!TextUtils.isEmpty(url)){
                            // Blocks until Glide finishes loading at full size. A load failure
                            // throws ExecutionException, which Observable.create passes on to
                            // onError.
                            emitter.onNext(
                                    Glide.with(context).asBitmap().load(url)
                                            .submit(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL).get()
                            );
                            emitter.onComplete();
                            return;
                        }

                        emitter.onError(new NotFoundLegalImageFiled("未找到合法的图片类型字段"));
                        // Once onError has been emitted, the emitter ignores this onComplete.
                        emitter.onComplete();
                    }
                }).subscribeOn(Schedulers.io());
    }

    public static Observable<Bitmap> loadScaledBitmap(final Context context, final ShareInfo shareInfo, final int width, final int height, final long maxBytes) {
        return loadBitmap(context, shareInfo).map(new Function<Bitmap, Bitmap>() {
            @Override
            public Bitmap apply(Bitmap bitmap) {
                if (bitmap == null) {
                    return null;
                }

                // Cropping happens only when the bitmap is over budget. With width 200 and height
                // -1, a 1000x500 bitmap becomes 200x100, from 200 * (500 / 1000.0).
                // extractThumbnail scales and center-crops to fill the box, and other width/height
                // combinations leave the size unchanged.
                if (maxBytes != -1 && BitmapUtils.getByteSize(bitmap) > maxBytes) {
                    if (width > 0 && height > 0) {
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width, height);
                    } else if (width > 0 && height == -1) {
                        bitmap = ThumbnailUtils.extractThumbnail(bitmap, width,
                                (int) (width * (bitmap.getHeight() / (bitmap.getWidth() + 0.0f))));
                    }
                }

                // -1 means no size limit
                if (maxBytes != -1 && BitmapUtils.getByteSize(bitmap) > maxBytes) {
                    // The size is measured again after cropping. For example, a 200x100 ARGB_8888
                    // result is 80,000 bytes, so a budget of 50,000 still forces JPEG re-encoding,
                    // which drops transparency.
                    bitmap = BitmapUtils.decodeBitmap(BitmapUtils.compressToJpeg(bitmap, maxBytes));
                }

                return bitmap;
            }
        });
    }

    /**
     * 选择第一个不为空的URL使用
     */
    public static String pickFirstUrl(ShareInfo shareInfo){
        // The order is summary, then miniProgramPath, then platformName; the first non-empty one
        // wins, and null means none of them is set.
        if(!TextUtils.isEmpty(shareInfo.getSummary())){
            return shareInfo.getSummary();
        }else if(!TextUtils.isEmpty(shareInfo.getMiniProgramPath())){
            return shareInfo.getMiniProgramPath();
        }else if(! TextUtils.isEmpty(shareInfo.getPlatformName())){
            return shareInfo.getPlatformName();
        }else{
            return null;
        }
    }

    public static ShareInfo shrinkShareInfo(Context context, ShareInfo source) {
        ShareInfo target = source.copy();
        String base64Image = target.getExtra();
        // The limit is 40 * 1024 = 40,960 bytes of Base64 text, about 30 KB of image data. Above
        // it, the Base64 field is dropped. The image is written out and its saved location put
        // into summary only when summary is empty, so pickFirstUrl finds it first.
        if (base64Image != null && base64Image.getBytes().length > 40 * 1024) {
            target.setExtra(null);
            if (TextUtils.isEmpty(target.getSummary())) {
                target.setSummary(ShareUtils.saveShareImage(context, ImageDecoder.decodeBase64Image(base64Image)));
            }
        }
        // The same 40,960-byte limit applies to in-memory size: a 100x100 ARGB_8888 image (40,000
        // bytes) is kept, while a 110x110 one (48,400 bytes) is dropped.
        if (target.getImage() != null && target.getImage().getByteCount() > 40 * 1024) {
            target.setImage((Bitmap) null);
        }
        if (target.getThumbnail() != null && target.getThumbnail().getByteCount() > 40 * 1024) {
            target.setThumbnail((Bitmap) null);
        }
        return target;
    }
}
