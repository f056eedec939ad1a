/*
 * Wraps a Glide RequestManager, tied to the given context's lifecycle, and gives each load its own
 * ImageRequest.
 */
package lib.image.loader;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Entry of the image loader: {@code ImageLoader.with(context).load(url)...into(imageView)}, on
 * Glide.
 */
public final class ImageLoader {

    private final RequestManager requestManager;

    private ImageLoader(RequestManager requestManager) {
        this.requestManager = requestManager;
    }

    public static ImageLoader with(Context context) {
        return new ImageLoader(Glide.with(context));
    }

    /**
     * Each call makes an independent request on the shared manager, so options set on one never
     * reach another.
     */
    public ImageRequest load(String url) {
        return new ImageRequest(requestManager, url);
    }
}
