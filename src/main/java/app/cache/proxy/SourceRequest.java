/*
 * Keeps a SourceInfo for the url, seeded from storage or marked UNKNOWN. The info is replaced and
 * written back to storage whenever a response reports length or type. length sends a HEAD request
 * only while the length is UNKNOWN. open sends a GET from an offset and leaves a buffered stream
 * for read, and close drops the connection. Every request carries the injector's headers, a Range
 * header for a nonzero offset, and 10-second connect and read timeouts.
 */
package app.cache.proxy;

import app.cache.proxy.header.HeaderInjector;
import app.cache.proxy.storage.SourceInfo;
import app.cache.proxy.storage.SourceInfoStorage;

import com.danikula.videocache.ProxyCacheException;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * Reads the source url over HTTP, from a given offset, and records its length and mime type.
 */
public class SourceRequest {

    /**
     * Long.MIN_VALUE means "not asked yet", which is kept apart from -1, the value
     * HttpURLConnection gives when there is no Content-Length.
     */
    private static final long UNKNOWN = Long.MIN_VALUE;
    private static final int TIMEOUT_MS = 10000;

    public final SourceInfoStorage sourceInfoStorage;
    public final HeaderInjector headerInjector;
    /**
     * Volatile because updateInfo replaces it on the reader thread while request threads read the
     * url, length and mime.
     */
    public volatile SourceInfo sourceInfo;
    public HttpURLConnection connection;
    public InputStream inputStream;

    public SourceRequest(String url, SourceInfoStorage sourceInfoStorage, HeaderInjector headerInjector) {
        this.sourceInfoStorage = Guards.checkNotNull(sourceInfoStorage);
        this.headerInjector = Guards.checkNotNull(headerInjector);
        SourceInfo stored = sourceInfoStorage.get(url);
        // The url argument serves only for the lookup and the seed; getUrl reads it back from
        // sourceInfo.
        this.sourceInfo = stored != null ? stored : new SourceInfo(url, UNKNOWN, null);
    }

    public String getUrl() {
        return sourceInfo.url;
    }

    public String getMime() {
        return sourceInfo.mime;
    }

    /**
     * The full length of the source, asked of the server once when not known yet; -1 if it gives
     * none.
     */
    public synchronized long length() throws ProxyCacheException {
        // The method is synchronized, so concurrent callers send at most one HEAD. A missing
        // Content-Length is stored as -1, which also stops further HEAD requests.
        if (sourceInfo.length == UNKNOWN) {
            HttpURLConnection head = null;
            try {
                head = openConnection(0);
                head.setRequestMethod("HEAD");
                updateInfo(head.getContentLengthLong(), head.getContentType());
            } catch (IOException e) {
                throw new ProxyCacheException("Error fetching info from " + sourceInfo.url, e);
            } finally {
                if (head != null) {
                    head.disconnect();
                }
            }
        }
        return sourceInfo.length;
    }

    public void open(long offset) throws ProxyCacheException {
        try {
            connection = openConnection(offset);
            int code = connection.getResponseCode();
            // Any status outside 200-299 fails and is wrapped as a ProxyCacheException below.
            if (code / 100 != 2) {
                throw new IOException("HTTP " + code);
            }
            inputStream = new BufferedInputStream(connection.getInputStream(), 8192);
            long contentLength = connection.getContentLengthLong();
            if (code == HttpURLConnection.HTTP_PARTIAL) {
                // With 206, Content-Length counts only the remaining bytes. For example, offset
                // 4000 with 6000 remaining records a full length of 10000.
                updateInfo(contentLength < 0 ? -1 : contentLength + offset, connection.getContentType());
            } else {
                // With 200, Content-Length is the full length, and the stream starts at byte 0.
                updateInfo(contentLength, connection.getContentType());
                // The server ignored the range, so the bytes before the offset are skipped here.
                long skipped = 0;
                while (skipped < offset) {
                    long n = inputStream.skip(offset - skipped);
                    // skip returning 0 or less is taken as the end of the stream, which avoids
                    // looping forever on a short body.
                    if (n <= 0) {
                        throw new IOException("Source ended before offset " + offset);
                    }
                    skipped += n;
                }
            }
        } catch (IOException e) {
            throw new ProxyCacheException("Error opening connection for " + sourceInfo.url + " with offset " + offset, e);
        }
    }

    public int read(byte[] buffer) throws ProxyCacheException {
        if (inputStream == null) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url + ": connection is absent!");
        }
        try {
            return inputStream.read(buffer, 0, buffer.length);
        } catch (IOException e) {
            throw new ProxyCacheException("Error reading data from " + sourceInfo.url, e);
        }
    }

    public void close() {
        if (connection != null) {
            connection.disconnect();
            connection = null;
        }
        // Clearing the stream makes a later read fail with "connection is absent" instead of
        // reading from a dropped connection.
        inputStream = null;
    }

    private void updateInfo(long length, String mime) {
        // A response without a content type keeps the mime type already known.
        sourceInfo = new SourceInfo(sourceInfo.url, length, mime != null ? mime : sourceInfo.mime);
        sourceInfoStorage.put(sourceInfo.url, sourceInfo);
    }

    private HttpURLConnection openConnection(long offset) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(sourceInfo.url).openConnection();
        for (Map.Entry<String, String> header : headerInjector.addHeaders(sourceInfo.url).entrySet()) {
            conn.setRequestProperty(header.getKey(), header.getValue());
        }
        // Offset 0 sends no Range header, so the server is expected to answer 200 with the whole
        // body.
        if (offset > 0) {
            conn.setRequestProperty("Range", "bytes=" + offset + "-");
        }
        conn.setConnectTimeout(TIMEOUT_MS);
        conn.setReadTimeout(TIMEOUT_MS);
        return conn;
    }
}
