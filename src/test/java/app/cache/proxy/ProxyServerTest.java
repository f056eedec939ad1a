/*
 * Checks a loopback video proxy against a local HTTP source built with the JDK's HttpServer. The
 * first read goes through the proxy. The test then polls until getProxyUrl switches to a file:
 * URL, and a ranged read on the earlier proxy URL must still return the right tail. The source's
 * handler thread counts non-HEAD requests in sourceHits, which the test thread reads at the end. A
 * final count of 1 shows the second read never reached the source.
 */
package app.cache.proxy;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URL;
import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The loopback video proxy streams a source once, caches it, then serves reads and ranges from the cache file. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ProxyServerTest {

    @Rule public TemporaryFolder cache = new TemporaryFolder();

    /**
     * 200,000 bytes, so the ranged read from offset 150,000 should return a 50,000-byte tail.
     */
    private final byte[] video = new byte[200_000];
    private final AtomicInteger sourceHits = new AtomicInteger();
    private HttpServer source;
    private String videoUrl;

    @Before
    public void setUp() throws Exception {
        for (int i = 0; i < video.length; i++) {
            // Each byte depends on its index, so a read from a wrong offset fails
            // assertArrayEquals; for example index 3 holds 93.
            video[i] = (byte) (i * 31);
        }
        // Port 0 lets the system choose a free port, which is read back from getAddress when
        // videoUrl is built.
        source = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        source.createContext("/clip.mp4", exchange -> {
            // HEAD requests are left out of the count, so a length probe by the proxy does not
            // break the single-hit assertion.
            if (!"HEAD".equals(exchange.getRequestMethod())) {
                sourceHits.incrementAndGet();
            }
            exchange.getResponseHeaders().set("Content-Type", "video/mp4");
            // -1 sends no body for HEAD; otherwise the full length is declared up front instead of
            // a chunked body.
            exchange.sendResponseHeaders(200, "HEAD".equals(exchange.getRequestMethod()) ? -1 : video.length);
            try (OutputStream out = exchange.getResponseBody()) {
                if (!"HEAD".equals(exchange.getRequestMethod())) {
                    out.write(video);
                }
            }
        });
        source.start();
        videoUrl = "http://127.0.0.1:" + source.getAddress().getPort() + "/clip.mp4";
    }

    @After
    public void tearDown() {
        source.stop(0);
    }

    @Test
    public void servesThroughProxyThenFromCache() throws Exception {
        ProxyServer proxy = new ProxyServer.Builder(RuntimeEnvironment.getApplication())
                .cacheDirectory(cache.getRoot()).maxCacheFilesCount(5).build();
        String proxyUrl = proxy.getProxyUrl(videoUrl);
        assertTrue(proxyUrl.startsWith("http://127.0.0.1:"));
        assertArrayEquals(video, read(proxyUrl, null));

        long deadline = System.currentTimeMillis() + 5000;
        // Caching can finish after the client has read every byte, so this polls for up to 5 s in
        // 20 ms steps for the file: URL.
        while (!proxy.getProxyUrl(videoUrl).startsWith("file:") && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertTrue(proxy.getProxyUrl(videoUrl).startsWith("file:"));

        // Reuses the first proxy URL, not the file: one, so the range request still goes through
        // the proxy and must come from its cache.
        byte[] tail = read(proxyUrl, "bytes=150000-");
        assertArrayEquals(Arrays.copyOfRange(video, 150_000, video.length), tail);
        assertEquals(1, sourceHits.get());
    }

    private static byte[] read(String url, String range) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        if (range != null) {
            connection.setRequestProperty("Range", range);
            // A ranged request must be answered with 206 Partial Content; plain reads are not
            // status-checked.
            assertEquals(206, connection.getResponseCode());
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        } finally {
            connection.disconnect();
        }
    }
}
