/*
 * Builds an OkHttp client with 10-second connect, read and write timeouts and a dispatcher limited
 * to 64 concurrent requests in total and 5 per host. It also adds an interceptor that gzips
 * request bodies. The interceptor rewrites each request that has a body and no Content-Encoding
 * header: it sets that header to gzip and wraps the body so it is compressed as it is written.
 */
package app.ubt.util;

import okhttp3.ConnectionPool;
import okhttp3.Dispatcher;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;
import okio.GzipSink;
import okio.Okio;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

public class HttpClients {
    public static OkHttpClient createClient() {
        Dispatcher dispatcher = new Dispatcher();
        dispatcher.setMaxRequests(64);
        dispatcher.setMaxRequestsPerHost(5);

        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        // A new pool with OkHttp's default idle-connection limits, used only by this client.
        builder.connectionPool(new ConnectionPool());
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.addInterceptor(new GzipRequestInterceptor());
        builder.dispatcher(dispatcher);

        return builder.build();
    }


    public static class GzipRequestInterceptor implements Interceptor {
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request originalRequest = chain.request();
            // Requests whose body() is null, or that already name a Content-Encoding, are passed on
            // unchanged, so a body is never compressed twice.
            if (originalRequest.body() == null || originalRequest.header("Content-Encoding") != null) {
                return chain.proceed(originalRequest);
            }

            Request.Builder builder = originalRequest.newBuilder();
            builder.header("Content-Encoding", "gzip");
            // Keeps the original method and swaps in the compressing wrapper as the body.
            builder.method(originalRequest.method(), wrapGzipBody(originalRequest.body()));

            return chain.proceed(builder.build());
        }

        public final RequestBody wrapGzipBody(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // The compressed size is unknown until the body has been written, so -1 tells
                    // OkHttp to send the body without a fixed length.
                    return -1;
                }

                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing the gzip sink flushes the remaining compressed data and writes the
                    // gzip trailer; without it the body would be incomplete.
                    gzipSink.close();
                }
            };
        }
    }
}
