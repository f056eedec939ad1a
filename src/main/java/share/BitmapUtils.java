/*
 * Static bitmap helpers for decoding bytes, scaling by factors or to a size, measuring memory use,
 * saving as PNG, and shrinking by JPEG re-encoding. limitBitmapSize and the share loader pair
 * compressToJpeg with decodeBitmap to bound an image by its encoded size.
 */
package share;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.os.Build;

import androidx.annotation.RestrictTo;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class BitmapUtils {

    /**
     * 将图片字节数组解析为图片
     */
    public static Bitmap decodeBitmap(byte[] imageData) {
        if (imageData == null || imageData.length == 0) return null;
        // Returns null when the bytes are not a decodable image.
        return BitmapFactory.decodeByteArray(imageData, 0, imageData.length);
    }

    public static Bitmap limitBitmapSize(Bitmap bitmap,long maxSize){
        // Compares the in-memory byte count with maxSize; for example, a 1000x1000 ARGB_8888
        // bitmap is 4,000,000 bytes. Only the JPEG bytes are bounded, so the decoded result can
        // still exceed maxSize, and any transparency is lost.
        if (bitmap.getByteCount()<maxSize) return bitmap;
        return decodeBitmap(compressToJpeg(bitmap,maxSize));
    }

    public static boolean saveAsPng(Bitmap bitmap, File destFile) {
        if (bitmap == null) return false;
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(destFile);
            // PNG is lossless, so the quality 100 argument is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fileOutputStream);
            fileOutputStream.flush();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        } finally {
            if (fileOutputStream != null) {
                try {
                    // Closing happens on every path, including after a failed write.
                    fileOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static Bitmap scaleToSize(Bitmap bitmap, int width, int height) {
        // The factors are target size over current size; for example, going from 200x100 to
        // 100x100 gives scaleX 0.5 and scaleY 1.0.
        float scaleX = width / (float) bitmap.getWidth();
        float scaleY = height / (float) bitmap.getHeight();
        return scaleBitmap(bitmap, scaleX, scaleY);
    }

    public static Bitmap scaleBitmap(Bitmap bitmap, float scaleX, float scaleY) {
        if (bitmap == null) return null;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleX, scaleY);
        // Filtering is on. When both factors are 1, the platform may return the source bitmap
        // itself.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    @SuppressLint("ObsoleteSdkInt")
    public static int getByteSize(Bitmap bitmap){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat and later this is the allocation size, which can exceed getByteCount for a
            // reused bitmap. Before Honeycomb MR1 it is computed as row bytes times height.
            return bitmap.getAllocationByteCount();
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB_MR1) {
            return bitmap.getByteCount();
        }
        return bitmap.getRowBytes() * bitmap.getHeight();
    }

    public static byte[] compressToJpeg(Bitmap bitmap, long maxSize) {
        // A null bitmap gives an empty array, which decodeBitmap turns into null.
        if(bitmap == null) return new byte[0];

        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
        // After the first encode at 100, re-encodes at 100, 90, down to 20 until the output fits.
        // The loop ends when i reaches 10, so at quality 20 the bytes can still exceed maxSize.
        for(int i = 100; bos.toByteArray().length > maxSize && i != 10; i -= 10) {
            //把压缩后的数据存放到bos中
            bos.reset();
            bitmap.compress(Bitmap.CompressFormat.JPEG, i, bos);
        }
        return bos.toByteArray();
    }
}
