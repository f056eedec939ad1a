/*
 * Sends protobuf payloads by HTTP POST through one shared OkHttp client to an endpoint picked from
 * an environment tag. init stores the client and resolves serverUrl, which uploadHlog reads, so
 * init must run before any upload. getClient builds a default client when none was given.
 * GzipRequestInterceptor rewrites outgoing request bodies into gzip form.
 */
package com.cytavel.apm.matrix.upload;

import android.text.TextUtils;

import okhttp3.Callback;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.BufferedSink;

import java.io.IOException;
import okio.GzipSink;
import okio.Okio;

public class APMPostManager {

    public static final String TAG = "APMPostManager";

    public static OkHttpClient client;
    public static String serverUrl;
    public static final MediaType MEDIA_TYPE = MediaType.parse("application/protobuf");

    /**
     * Synchronized so that concurrent first calls build at most one default client; a client set
     * by init is returned as is.
     */
    public static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder().build();
        }
        return client;
    }

    /**
     * A non-null server.url system property wins over the tag. Otherwise an empty tag becomes dev,
     * and any tag other than pro (in any case) is prefixed to the host with a hyphen, so test
     * gives a test- host. pro maps to the bare host.
     */
    public static String getServerUrl(String envTag) {
        if (System.getProperty("server.url") != null) {
            return System.getProperty("server.url");
        }
        if (TextUtils.isEmpty(envTag)) {
            envTag = "dev";
        }
        if (!"pro".equalsIgnoreCase(envTag)) {
            return "https://" + envTag + "-apmgw.example/metrics";
        }
        return "https://apmgw.example/metrics";
    }

    public static void init(OkHttpClient client, String envTag) {
        APMPostManager.client = client;
        serverUrl = getServerUrl(envTag);
    }

    /**
     * Null or empty data sends nothing and never calls callback. The call is enqueued, so callback
     * runs later on an OkHttp worker thread.
     */
    public static void uploadHlog(byte[] data, Callback callback) {
        if (data != null && data.length != 0) {
            Request.Builder builder = new Request.Builder();
            builder.url(serverUrl);
            builder.post(RequestBody.create(MEDIA_TYPE, data));
            builder.header("connection", "keep-alive");
            builder.header("Content-Type", "application/protobuf");
            builder.header("Accept-Charset", "utf-8");
            getClient().newCall(builder.build()).enqueue(callback);
        }
    }

    public static class GzipRequestInterceptor implements Interceptor {

        @Override
        public Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            if (request.body() != null && request.header("Content-Encoding") == null) {
                Request.Builder builder = request.newBuilder();
                builder.header("Content-Encoding", "gzip");
                builder.method(request.method(), gzip(request.body()));
                return chain.proceed(builder.build());
            }
            return chain.proceed(request);
        }

        private RequestBody gzip(final RequestBody body) {
            return new RequestBody() {
                @Override
                public MediaType contentType() {
                    return body.contentType();
                }
                @Override
                public void writeTo(BufferedSink sink) throws IOException {
                    BufferedSink gzipSink = Okio.buffer(new GzipSink(sink));
                    body.writeTo(gzipSink);
                    // Closing flushes the buffer and writes the gzip trailer; without it the
                    // receiver gets a truncated stream.
                    gzipSink.close();
                }
                @Override
                public long contentLength() {
                    // The compressed size is only known after writing, so -1 reports it as
                    // unknown.
                    return -1;
                }
            };
        }
    }
}
