/*
 * Binds a server socket to a system-chosen loopback port and runs a daemon thread that accepts
 * connections and hands each one to a cached pool of daemon workers. A worker parses the request,
 * decodes the source url from its path and passes the socket to the per-url server held in
 * clients, creating that server on first use, then closes the socket. getProxyUrl returns a file
 * uri for an existing cache file and a proxied address otherwise. preload reads the first megabyte
 * from that address on the same pool. The Builder fixes the cache directory and the file-count
 * limit.
 */
package app.cache.proxy;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import app.cache.proxy.storage.MemorySourceInfoStorage;
import app.cache.proxy.support.DiskUsage;
import app.cache.proxy.support.Md5FileNameGenerator;
import app.cache.proxy.support.TotalCountLruDiskUsage;

import com.danikula.videocache.ProxyCacheException;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.SocketException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Local HTTP proxy on loopback that caches the videos it serves. A player asks getProxyUrl for
 * the address to play; a fully cached video is played from its file.
 */
public class ProxyServer {

    private static final String TAG = "ProxyServer";
    private static final String PROXY_HOST = "127.0.0.1";
    /**
     * One MiB. preload stops once its running total reaches this, so it may read up to one
     * 8192-byte buffer past it.
     */
    private static final int PRELOAD_BYTES = 1024 * 1024;

    public final ProxyCacheConfig config;
    /**
     * Keyed by the decoded url, so concurrent connections for the same video share one server.
     */
    private final Map<String, HttpProxyCacheServer> clients = new ConcurrentHashMap<>();
    /**
     * Daemon threads do not keep the process alive. The same pool runs socket handling and
     * preloads.
     */
    private final ExecutorService socketProcessor = Executors.newCachedThreadPool(runnable -> {
        Thread thread = new Thread(runnable, "video proxy worker");
        thread.setDaemon(true);
        return thread;
    });
    private final ServerSocket serverSocket;
    private final int port;

    public ProxyServer(ProxyCacheConfig config) {
        this.config = Guards.checkNotNull(config);
        try {
            serverSocket = new ServerSocket(0, 8, InetAddress.getByName(PROXY_HOST));
            port = serverSocket.getLocalPort();
        } catch (IOException e) {
            // The constructor is failing, so nothing else would ever shut down the pool created
            // with the field.
            socketProcessor.shutdown();
            throw new IllegalStateException("Error starting local proxy server", e);
        }
        // accept blocks, so the loop runs on its own daemon thread and the constructor returns at
        // once.
        Thread waiter = new Thread(this::waitForRequest, "video proxy");
        waiter.setDaemon(true);
        waiter.start();
    }

    public String getProxyUrl(String url) {
        File cacheFile = config.getCacheFile(url);
        if (cacheFile.exists()) {
            try {
                // Marks the file as recently used for LRU eviction. If that fails, the error is
                // only logged and the file uri is still returned.
                config.diskUsage.touch(cacheFile);
            } catch (IOException e) {
                Log.w(TAG, e);
            }
            return Uri.fromFile(cacheFile).toString();
        }
        return String.format(Locale.US, "http://%s:%d/%s", PROXY_HOST, port, encode(url));
    }

    /**
     * Fetches the start of the video through the proxy in the background, so it is in the cache
     * before it is played.
     */
    public void preload(String url) {
        // An empty url or a completed cache file needs no preload. Because the file was just found
        // missing, getProxyUrl below yields the proxied address.
        if (TextUtils.isEmpty(url) || config.getCacheFile(url).exists()) {
            return;
        }
        socketProcessor.submit(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(getProxyUrl(url)).openConnection();
                InputStream in = connection.getInputStream();
                byte[] buffer = new byte[8192];
                int total = 0;
                int read;
                // The bytes are discarded. Only pulling them through the proxy matters here.
                while (total < PRELOAD_BYTES && (read = in.read(buffer)) != -1) {
                    total += read;
                }
            } catch (IOException e) {
                Log.w(TAG, "Error preloading " + url, e);
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }

    private void waitForRequest() {
        // Runs until the server socket is closed. An accept error is logged and the loop keeps
        // accepting.
        while (!serverSocket.isClosed()) {
            try {
                Socket socket = serverSocket.accept();
                socketProcessor.submit(() -> processSocket(socket));
            } catch (IOException e) {
                Log.e(TAG, "Error accepting proxy request", e);
            }
        }
    }

    private void processSocket(Socket socket) {
        try {
            HttpRequest request = HttpRequest.read(socket.getInputStream());
            String url = decode(request.uri);
            getClients(url).processRequest(request, socket);
        } catch (SocketException e) {
            // The player closed the connection, e.g. after a seek.
        } catch (ProxyCacheException | IOException | IllegalArgumentException e) {
            Log.e(TAG, "Error processing proxy request", e);
        } finally {
            try {
                // The socket is closed on every path, so each connection carries exactly one
                // request.
                socket.close();
            } catch (IOException ignored) {
            }
        }
    }

    private HttpProxyCacheServer getClients(String url) {
        // The lock makes get-then-put one step, so two first requests for a url cannot create two
        // servers; ConcurrentHashMap alone does not join the two calls.
        synchronized (clients) {
            HttpProxyCacheServer server = clients.get(url);
            if (server == null) {
                server = new HttpProxyCacheServer(url, config);
                clients.put(url, server);
            }
            return server;
        }
    }

    private static String encode(String url) {
        try {
            return URLEncoder.encode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String decode(String url) {
        try {
            return URLDecoder.decode(url, "utf-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    public static final class Builder {

        private File cacheRoot;
        /**
         * With a limit of Integer.MAX_VALUE, the default evicts nothing in practice.
         */
        private DiskUsage diskUsage = new TotalCountLruDiskUsage(Integer.MAX_VALUE);

        public Builder(Context context) {
            // The default is "video-cache" under the application's cache directory; taking the
            // application context keeps no reference to the caller's own Context.
            this.cacheRoot = new File(context.getApplicationContext().getCacheDir(), "video-cache");
        }

        public Builder cacheDirectory(File file) {
            this.cacheRoot = Guards.checkNotNull(file);
            return this;
        }

        public Builder maxCacheFilesCount(int count) {
            this.diskUsage = new TotalCountLruDiskUsage(count);
            return this;
        }

        public ProxyServer build() {
            // Source infos live only in memory, and the header injector adds no extra headers to
            // source requests.
            return new ProxyServer(new ProxyCacheConfig(cacheRoot, new Md5FileNameGenerator(), diskUsage,
                    new MemorySourceInfoStorage(), url -> Collections.emptyMap()));
        }
    }
}
