/*
 * readSource copies the source into the HttpSource on one daemon thread at a time and wakes
 * threads waiting on waitLock after each chunk. processRequest writes the response headers, then
 * pulls the body buffer by buffer through read. read loops until the cache holds the wanted range,
 * starting the reader when none is running and waiting up to a second per pass. Reader failures
 * are counted and thrown as ProxyCacheException from a waiting read. Writes, completion and
 * shutdown all run under stopLock, so no write or complete happens after shutdown closes the file.
 */
package app.cache.proxy;

import android.text.TextUtils;
import android.util.Log;

import app.cache.proxy.support.HttpSource;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves one url to the players connected to it: a reader thread copies the source into the cache
 * file, and each request is answered from the cache as the data arrives.
 */
public class ProxyTask {

    private static final String TAG = "ProxyTask";

    public final SourceRequest source;
    public final HttpSource cache;
    private final Object waitLock = new Object();
    private final Object stopLock = new Object();
    /**
     * Counts reader failures since the last check. read clears it with getAndSet, so each failure
     * is thrown once.
     */
    private final AtomicInteger readSourceErrors = new AtomicInteger();
    private volatile Thread sourceReader;
    private volatile boolean stopped;
    /**
     * Starts at -1 so the first computed value, even 0, differs and gets published.
     */
    private volatile int percentsAvailable = -1;
    private CacheListener listener;

    public ProxyTask(SourceRequest source, HttpSource cache) {
        this.source = Guards.checkNotNull(source);
        this.cache = Guards.checkNotNull(cache);
    }

    public void registerCacheListener(CacheListener cacheListener) {
        this.listener = cacheListener;
    }

    public void processRequest(HttpRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = new BufferedOutputStream(socket.getOutputStream());
        out.write(responseHeaders(request).getBytes(StandardCharsets.UTF_8));
        long offset = request.rangeOffset;
        byte[] buffer = new byte[8192];
        int read;
        // Ends when read returns -1, which happens once the offset reaches the end of the cache
        // file.
        while ((read = read(buffer, offset, buffer.length)) != -1) {
            out.write(buffer, 0, read);
            offset += read;
        }
        out.flush();
    }

    private String responseHeaders(HttpRequest request) throws ProxyCacheException {
        // A completed file gives the exact length. Otherwise the source length is used, which may
        // be -1, and then the length headers are left out.
        long length = cache.isCached() ? cache.available() : source.length();
        StringBuilder headers = new StringBuilder(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\r\n" : "HTTP/1.1 200 OK\r\n")
                .append("Accept-Ranges: bytes\r\n");
        if (length >= 0) {
            // For example, length 1000 and a range from 200 give Content-Length 800 and
            // "Content-Range: bytes 200-999/1000".
            headers.append("Content-Length: ").append(length - request.rangeOffset).append("\r\n");
            if (request.partial) {
                headers.append("Content-Range: bytes ").append(request.rangeOffset).append('-')
                        .append(length - 1).append('/').append(length).append("\r\n");
            }
        }
        if (!TextUtils.isEmpty(source.getMime())) {
            headers.append("Content-Type: ").append(source.getMime()).append("\r\n");
        }
        return headers.append("\r\n").toString();
    }

    /**
     * Waits until the cache holds the wanted bytes (or the whole source), then reads them; -1 at
     * the end.
     */
    public int read(byte[] buffer, long offset, int length) throws ProxyCacheException {
        // Waits while the file is incomplete and shorter than offset+length. Completion or
        // shutdown also ends the wait, after which a short or -1 read ends the response. For
        // example, with offset 0, a buffer of 8192 and 5000 bytes cached, the loop waits until
        // 8192 bytes are present.
        while (!cache.isCached() && cache.available() < offset + length && !stopped) {
            readSourceAsync();
            waitForSourceData();
            int errors = readSourceErrors.getAndSet(0);
            if (errors > 0) {
                throw new ProxyCacheException("Error reading source " + errors + " times");
            }
        }
        int read = cache.readAt(buffer, offset, length);
        // Publishes 100 here as well, which covers a file that was already complete and for which
        // the reader never ran.
        if (cache.isCached() && percentsAvailable != 100) {
            percentsAvailable = 100;
            publishPercents(100);
        }
        return read;
    }

    public void shutdown() {
        synchronized (stopLock) {
            // stopped is set first, so a failure the reader hits after this point is not counted
            // as an error.
            stopped = true;
            if (sourceReader != null) {
                sourceReader.interrupt();
            }
            try {
                cache.close();
            } catch (ProxyCacheException e) {
                Log.w(TAG, e);
            }
        }
    }

    /**
     * Synchronized so that two requests cannot start two readers. A reader that has terminated is
     * replaced by a new one that resumes from the file's current length.
     */
    private synchronized void readSourceAsync() {
        boolean running = sourceReader != null && sourceReader.getState() != Thread.State.TERMINATED;
        if (!stopped && !cache.isCached() && !running) {
            sourceReader = new Thread(this::readSource, "Source reader for " + source.getUrl());
            sourceReader.setDaemon(true);
            sourceReader.start();
        }
    }

    private void waitForSourceData() throws ProxyCacheException {
        synchronized (waitLock) {
            try {
                // The timed wait lets the loop recheck the cache and stopped at least once a
                // second, even with no notify.
                waitLock.wait(1000);
            } catch (InterruptedException e) {
                throw new ProxyCacheException("Waiting source data is interrupted!", e);
            }
        }
    }

    private void readSource() {
        long sourceLength = -1;
        long offset = 0;
        try {
            // Starting at the current file length makes a restarted reader continue the file
            // instead of rewriting it.
            offset = cache.available();
            source.open(offset);
            sourceLength = source.length();
            byte[] buffer = new byte[8192];
            int read;
            while ((read = source.read(buffer)) != -1) {
                synchronized (stopLock) {
                    // The stop check and the write share stopLock with shutdown, so no write hits
                    // the file after it is closed.
                    if (stopped) {
                        return;
                    }
                    cache.write(buffer, read);
                }
                offset += read;
                notifyNewData(offset, sourceLength);
            }
            synchronized (stopLock) {
                // Completes only when the length is unknown or the file has reached it. A short
                // read leaves the ".download" file, and a later read starts a new reader from its
                // end.
                if (!stopped && (sourceLength < 0 || cache.available() == sourceLength)) {
                    cache.complete();
                }
            }
        } catch (Throwable e) {
            // Errors after a stop come from shutdown itself and are not counted.
            if (!stopped) {
                readSourceErrors.incrementAndGet();
                Log.e(TAG, "Error reading source " + source.getUrl(), e);
            }
        } finally {
            source.close();
            // Notifies on every exit, including failure, so waiting reads wake at once to see the
            // error count or the completed file.
            notifyNewData(offset, sourceLength);
        }
    }

    private void notifyNewData(long cacheAvailable, long sourceLength) {
        // For example, 250000 of 1000000 bytes gives 25. An unknown or zero length gives 0 until
        // the file completes, which gives 100.
        int percents = cache.isCached() ? 100 : sourceLength <= 0 ? 0 : (int) (cacheAvailable * 100 / sourceLength);
        if (percents != percentsAvailable) {
            percentsAvailable = percents;
            publishPercents(percents);
        }
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    private void publishPercents(int percents) {
        if (listener != null) {
            listener.onCacheAvailable(cache.file, source.getUrl(), percents);
        }
    }
}
