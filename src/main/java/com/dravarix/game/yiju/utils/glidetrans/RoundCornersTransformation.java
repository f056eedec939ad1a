/*
 * Glide bitmap transformation that redraws the source into a same-sized ARGB_8888 bitmap with some
 * or all corners rounded by radius. transform paints through a clamped BitmapShader of the source,
 * so every shape that drawCorners fills reveals the matching source pixels. The radius, diameter
 * and corner type form the id string behind the disk cache key, equals and hashCode, so two
 * instances with the same settings count as the same transformation.
 */
package com.dravarix.game.yiju.utils.glidetrans;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.security.MessageDigest;

public class RoundCornersTransformation implements Transformation<Bitmap> {
    public CornerType cornerType = CornerType.ALL;
    public int diameter;
    public int radius;
    public BitmapPool bitmapPool;

    public RoundCornersTransformation(Context context, int radius, CornerType cornerType) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.cornerType = cornerType;
        this.radius = radius;
        // diameter is the side of the square oval bounding each quarter-circle arc; radius 10
        // gives 20.
        this.diameter = radius * 2;
    }

    public enum CornerType {
        ALL,
        LEFT_TOP,
        LEFT_BOTTOM,
        RIGHT_TOP,
        RIGHT_BOTTOM,
        LEFT,
        RIGHT,
        BOTTOM,
        TOP
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int width, int height) {
        Bitmap source = resource.get();
        // The requested width and height are ignored; the output keeps the source dimensions.
        int outWidth = source.getWidth();
        int outHeight = source.getHeight();
        Bitmap result = bitmapPool.get(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(outWidth, outHeight, Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(result);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        drawCorners(canvas, paint, outWidth, outHeight);
        // Wrapping with the pool lets Glide return the result bitmap to the pool once the resource
        // is recycled.
        return BitmapResource.obtain(result, bitmapPool);
    }

    public String getId() {
        return "RoundedTransformation(radius=" + radius + ", diameter=" + diameter + ", cornerType=" + cornerType + ")";
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // CHARSET is the constant inherited from Glide's Key interface; any field added to getId
        // changes the cache key as well.
        messageDigest.update(getId().getBytes(CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Glide compares transformations when building memory cache keys, so equality has to track
        // everything that changes the output.
        return o instanceof RoundCornersTransformation && getId().equals(((RoundCornersTransformation) o).getId());
    }

    @Override
    public int hashCode() {
        return getId().hashCode();
    }

    public final void drawCorners(Canvas c, Paint paint, float w, float h) {
        // 圆角分别是中间加四个角
        switch (cornerType) {
            case LEFT_TOP: {
                drawTopLeftCorner(c, paint, w, h);
                break;
            }
            case LEFT_BOTTOM: {
                drawBottomLeftCorner(c, paint, w, h);
                break;
            }
            case RIGHT_TOP: {
                drawTopRightCorner(c, paint, w, h);
                break;
            }
            case RIGHT_BOTTOM: {
                drawBottomRightCorner(c, paint, w, h);
                break;
            }
            case LEFT: {
                drawLeftCorners(c, paint, w, h);
                break;
            }
            case RIGHT: {
                drawRightCorners(c, paint, w, h);
                break;
            }
            case BOTTOM: {
                drawBottomCorners(c, paint, w, h);
                break;
            }
            case TOP: {
                drawTopCorners(c, paint, w, h);
                break;
            }
            default: {
                RectF rectF = new RectF(0, 0, w, h);
                c.drawRoundRect(rectF, radius, radius, paint);
                break;
            }
        }
    }


    public final void drawTopLeftCorner(Canvas c, Paint paint, float w, float h) {
        // With radius 10 on a 100 by 50 bitmap, the two rectangles cover all but the 10 by 10
        // top-left square, and the arc over oval 0,0,20,20, starting at 180 degrees measured
        // clockwise from 3 o'clock, sweeps to 270 to round it.
        c.drawRect(new RectF(radius, 0, w, h), paint);
        c.drawRect(new RectF(0, radius, radius, h), paint);
        c.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
    }

    public final void drawTopRightCorner(Canvas c, Paint paint, float w, float h) {
        // Same pattern mirrored: the arc from 270 to 360 covers the top-right quadrant of its
        // oval.
        c.drawRect(new RectF(0, 0, w - radius, h), paint);
        c.drawRect(new RectF(w - radius, radius, w, h), paint);
        c.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
    }

    public final void drawBottomLeftCorner(Canvas c, Paint paint, float w, float h) {
        // The arc from 90 to 180 covers the bottom-left quadrant.
        c.drawRect(new RectF(0, 0, w, h - radius), paint);
        c.drawRect(new RectF(radius, h - radius, w, h), paint);
        c.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
    }

    public final void drawBottomRightCorner(Canvas c, Paint paint, float w, float h) {
        // The arc from 0 to 90 covers the bottom-right quadrant.
        c.drawRect(new RectF(0, 0, w, h - radius), paint);
        c.drawRect(new RectF(0, h - radius, w - radius, h), paint);
        c.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
    }

    public final void drawLeftCorners(Canvas c, Paint paint, float w, float h) {
        // The narrow strip stops at radius and at h - radius, leaving room for the two left arcs.
        c.drawRect(new RectF(radius, 0, w, h), paint);
        c.drawRect(new RectF(0, radius, radius, h - radius), paint);
        c.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
        c.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
    }

    public final void drawRightCorners(Canvas c, Paint paint, float w, float h) {
        // Mirror of drawLeftCorners along the right edge.
        c.drawRect(new RectF(0, 0, w - radius, h), paint);
        c.drawRect(new RectF(w - radius, radius, w, h - radius), paint);
        c.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
        c.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
    }

    public final void drawTopCorners(Canvas c, Paint paint, float w, float h) {
        // The top strip runs between the two corners, from radius to w - radius.
        c.drawRect(new RectF(0, radius, w, h), paint);
        c.drawRect(new RectF(radius, 0, w - radius, radius), paint);
        c.drawArc(new RectF(0, 0, diameter, diameter), 180, 90, true, paint);
        c.drawArc(new RectF(w - diameter, 0, w, diameter), 270, 90, true, paint);
    }

    public final void drawBottomCorners(Canvas c, Paint paint, float w, float h) {
        // Mirror of drawTopCorners along the bottom edge.
        c.drawRect(new RectF(0, 0, w, h - radius), paint);
        c.drawRect(new RectF(radius, h - radius, w - radius, h), paint);
        c.drawArc(new RectF(0, h - diameter, diameter, h), 90, 90, true, paint);
        c.drawArc(new RectF(w - diameter, h - diameter, w, h), 0, 90, true, paint);
    }
}
