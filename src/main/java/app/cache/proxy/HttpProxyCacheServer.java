/*
 * Shares one ProxyTask for a single url among concurrent clients. processRequest creates the task
 * lazily, counts the client, hands the request and socket to the task, and uncounts the client
 * when done. When the count drops to zero the task is shut down and dropped, so the next request
 * builds a fresh one. Cache progress from the task goes through CacheAvailableHandler, which
 * reposts it to the main looper and passes it to every listener in the shared list.
 */
package app.cache.proxy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.cache.proxy.support.HttpSource;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.net.Socket;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

public final class HttpProxyCacheServer {

    public final String url;
    public final ProxyCacheConfig config;
    /**
     * A CopyOnWriteArrayList lets the main thread iterate in handleMessage while other threads add
     * or remove listeners, without ConcurrentModificationException.
     */
    public final List<CacheListener> listeners = new CopyOnWriteArrayList<>();
    public final CacheListener publishHandler;
    public final AtomicInteger clientCount = new AtomicInteger(0);

    /**
     * Null while no task is live; it is set in ensureProxyTask and cleared in releaseClient, and
     * both are synchronized on this server.
     */
    public volatile ProxyTask proxyTask;

    public HttpProxyCacheServer(String url, ProxyCacheConfig config) {
        this.url = Guards.checkNotNull(url);
        this.config = Guards.checkNotNull(config);
        this.publishHandler = new CacheAvailableHandler(url, listeners);
    }

    public void processRequest(HttpRequest request, Socket socket) throws ProxyCacheException, IOException {
        ensureProxyTask();

        try {
            clientCount.incrementAndGet();
            proxyTask.processRequest(request, socket);
        } finally {
            // Runs even when the task throws, so a failed request still lowers the count.
            releaseClient();
        }
    }

    public int getClientCount() {
        return clientCount.get();
    }

    /**
     * The cache file comes from config.getCacheFile(url); registering publishHandler is what
     * routes the task's progress to the listeners.
     */
    public final ProxyTask createProxyTask() throws ProxyCacheException {
        ProxyCacheConfig config = this.config;

        SourceRequest sourceRequest = new SourceRequest(url, config.sourceInfoStorage, config.headerInjector);
        HttpSource httpSource = new HttpSource(config.getCacheFile(url), config.diskUsage);
        ProxyTask proxyTask = new ProxyTask(sourceRequest, httpSource);
        proxyTask.registerCacheListener(publishHandler);

        return proxyTask;
    }

    public final synchronized void ensureProxyTask() throws ProxyCacheException {
        proxyTask = proxyTask == null ? createProxyTask() : proxyTask;
    }


    public final synchronized void releaseClient() {
        // With two clients, the first to finish takes the count to 1 and the task is kept; the
        // second takes it to 0 and the task is shut down.
        if (clientCount.decrementAndGet() <= 0) {
            proxyTask.shutdown();
            proxyTask = null;
        }
    }

    /**
     * Bound to the main looper, so onCacheAvailable may be called from any thread while
     * handleMessage always runs on the main thread.
     */
    public static final class CacheAvailableHandler extends Handler implements CacheListener {
        public final String url;
        public final List<CacheListener> listeners;

        public CacheAvailableHandler(String url, List<CacheListener> listeners) {
            super(Looper.getMainLooper());
            this.url = url;
            this.listeners = listeners;
        }

        @Override
        public void onCacheAvailable(File cacheFile, String url, int percentsAvailable) {
            // arg1 carries the percent and obj the file; the url argument is not sent, and
            // handleMessage reports this handler's own url instead.
            Message message = obtainMessage();
            message.arg1 = percentsAvailable;
            message.obj = cacheFile;
            sendMessage(message);
        }

        @Override
        public void handleMessage(Message msg) {
            for (CacheListener listener : listeners) {
                listener.onCacheAvailable((File) msg.obj, url, msg.arg1);
            }
        }
    }
}
