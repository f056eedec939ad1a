package app.cache.proxy;

import java.io.File;

/**
 * HttpProxyCacheServer delivers these callbacks on the main thread.
 */
public interface CacheListener {

    /**
     * Called when cached data becomes available
     * @param cacheFile already cached data
     * @param url cached media url
     * @param percentsAvailable percents of cached data
     */
    void onCacheAvailable(File cacheFile, String url, int percentsAvailable);

}
