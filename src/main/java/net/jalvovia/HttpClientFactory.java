/*
 * Builds a new OkHttpClient on each call, with its own dispatcher and 10-second connect, read and
 * write timeouts.
 */
package net.jalvovia;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    /**
     * create Okhttp Client
     *
     * @return OkHttpClient
     */
    public static OkHttpClient createHttpClient() {
        Dispatcher dispatcher = new Dispatcher();
        // At most 64 calls run at once across all hosts, and at most 5 per host; further enqueued
        // calls wait in the dispatcher's queue.
        dispatcher.setMaxRequests(64);
        dispatcher.setMaxRequestsPerHost(5);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(10L, TimeUnit.SECONDS);
        builder.writeTimeout(10L, TimeUnit.SECONDS);
        builder.connectTimeout(10L, TimeUnit.SECONDS);
        builder.dispatcher(dispatcher);
        return builder.build();
    }
}
