package net.jalvovia;

import h.n;
import h.x;

import java.util.concurrent.TimeUnit;

public class HttpClientFactory {
    /**
     * create Okhttp Client
     *
     * @return OkHttpClient
     */
    public static x createHttpClient() {
        // Each call builds a new client; callers that want one shared client must keep the result.
        n dispatcher = new n();
        dispatcher.b(64);
        dispatcher.a(5);
        x.b_2 builder = new x.b_2();
        builder.b(10L, TimeUnit.SECONDS);
        builder.c(10L, TimeUnit.SECONDS);
        builder.a(10L, TimeUnit.SECONDS);
        builder.a(dispatcher);
        return builder.a();
    }
}
