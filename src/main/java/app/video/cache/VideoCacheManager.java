/*
 * Keeps one process-wide manager that lazily builds a single caching proxy server. The server
 * stores its files in the video cache folder and is capped at 20 cached files.
 */
package app.video.cache;

import android.app.Application;
import android.content.Context;

import app.cache.proxy.ProxyServer;

public class VideoCacheManager {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public volatile static VideoCacheManager instance;
    public ProxyServer proxy;

    public static VideoCacheManager getInstance() {
        if (instance == null) {
            synchronized (VideoCacheManager.class) {
                if (instance == null) {
                    instance = new VideoCacheManager();
                }
            }
        }
        return instance;
    }

    public final ProxyServer createProxy(Context context) {
        ProxyServer.Builder builder = new ProxyServer.Builder(context);
        builder.cacheDirectory(VideoCacheDir.getVideoCacheDir(context));
        builder.maxCacheFilesCount(20);
        return builder.build();
    }


    public ProxyServer getProxy(Context context) {
        Application app = (Application) context.getApplicationContext();
        // The proxy is always built from the application context, so it holds no activity; the
        // first call creates it and later calls return the same one, whatever context they pass.
        return proxy == null ? (proxy = createProxy(app)) : proxy;
    }
}
