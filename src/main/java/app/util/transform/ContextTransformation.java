/*
 * A Glide BitmapTransformation that centre-crops to the requested size and then rounds the corners
 * by a pixel radius. The radius is computed once from the screen density. The disk cache key,
 * equals and hashCode all depend on that radius, so Glide reuses a transformed icon only for the
 * same radius.
 */
package app.util.transform;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.security.MessageDigest;

/**
 * Centre-crops a game icon to the target size and rounds its corners by 10 dp, the radius the
 * other home icons use. The Context gives the screen density.
 */
public class ContextTransformation extends BitmapTransformation {
    private static final String ID = "app.util.transform.ContextTransformation";

    public final int radius;

    public ContextTransformation(Context context) {
        // Converts 10 dp to pixels, rounding to nearest: at density 3.0 this gives 30, and at
        // density 2.75 it gives 27.5 + 0.5 = 28.
        this.radius = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return TransformationUtils.roundedCorners(pool, cropped, radius);
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // The radius is part of the key, so results made at different densities are cached apart.
        messageDigest.update((ID + radius).getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Two instances are equal exactly when their radii match, which agrees with the disk key
        // and hashCode.
        return o instanceof ContextTransformation && ((ContextTransformation) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return (ID + radius).hashCode();
    }
}
