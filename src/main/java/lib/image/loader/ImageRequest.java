/*
 * The builder methods return this and only change the pending RequestOptions or the animation
 * flag. into builds the Glide request from the URL, applies those options, turns off the animation
 * if asked, and starts the load into the view.
 */
package lib.image.loader;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;

/**
 * One image load: options are collected first and applied when into is called.
 */
public final class ImageRequest {

    private final RequestManager requestManager;
    private final String url;
    /**
     * Reassigned after every option call because the RequestOptions methods return the options
     * object to continue with.
     */
    private RequestOptions options = new RequestOptions();
    private boolean animated = true;

    ImageRequest(RequestManager requestManager, String url) {
        this.requestManager = requestManager;
        this.url = url;
    }

    /**
     * Glide's own defaults: the image is fitted by the ImageView's scale type.
     */
    public ImageRequest withDefaults() {
        // Adds no options, so the result is the same as not calling it.
        return this;
    }

    public ImageRequest applyDefaults() {
        return withDefaults();
    }

    /**
     * A cover fills its view, cropped to the centre.
     */
    public ImageRequest asCover() {
        options = options.centerCrop();
        return this;
    }

    public ImageRequest disableDiskCache() {
        options = options.diskCacheStrategy(DiskCacheStrategy.NONE);
        return this;
    }

    public ImageRequest disableMemoryCache() {
        options = options.skipMemoryCache(true);
        return this;
    }

    public ImageRequest setAnimated(boolean animated) {
        this.animated = animated;
        return this;
    }

    public ImageRequest transform(Transformation<Bitmap> transformation) {
        options = options.transform(transformation);
        return this;
    }

    public void into(ImageView imageView) {
        RequestBuilder<Drawable> request = requestManager.load(url).apply(options);
        // Animation is on by default; dontAnimate is applied only after setAnimated(false), and
        // the image then appears without Glide's transition.
        if (!animated) {
            request = request.dontAnimate();
        }
        // into can be called more than once; each call starts a new load with the same url and
        // options.
        request.into(imageView);
    }
}
