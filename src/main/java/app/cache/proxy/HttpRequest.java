/*
 * Parses the head of a request as read from a socket up to the first blank line, keeping the
 * request path and the start of an optional Range header.
 */
package app.cache.proxy;

import android.text.TextUtils;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * A GET request the player sends to the local proxy: the encoded source url is the path, and an
 * optional Range header gives the first byte wanted.
 */
public class HttpRequest {

    /**
     * Matches "Range: bytes=N-" with either case of R and an optional space; only the start is
     * captured, never the end of the range.
     */
    private static final Pattern RANGE_HEADER = Pattern.compile("[Rr]ange:[ ]?bytes=(\\d*)-");
    private static final Pattern URL = Pattern.compile("GET /(.*) HTTP");

    public final String uri;
    public final long rangeOffset;
    public final boolean partial;

    public HttpRequest(String request) {
        Matcher range = RANGE_HEADER.matcher(request);
        // The offset is -1 when there is no Range header or its start is empty. For example,
        // "Range: bytes=500-" gives rangeOffset 500 and partial true, while no header gives
        // rangeOffset 0 and partial false.
        long offset = range.find() && !TextUtils.isEmpty(range.group(1)) ? Long.parseLong(range.group(1)) : -1;
        this.rangeOffset = Math.max(0, offset);
        this.partial = offset >= 0;
        Matcher url = URL.matcher(request);
        if (!url.find()) {
            throw new IllegalArgumentException("Invalid request `" + request + "`: url not found!");
        }
        this.uri = url.group(1);
    }

    public static HttpRequest read(InputStream inputStream) throws IOException {
        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
        StringBuilder request = new StringBuilder();
        String line;
        // readLine returns "" at the blank line that ends the headers and null at end of stream;
        // both stop the loop, so the body is never read.
        while (!TextUtils.isEmpty(line = reader.readLine())) {
            request.append(line).append('\n');
        }
        return new HttpRequest(request.toString());
    }
}
