package app.ubt.util;

import h.a0;
import h.b0;
import h.n;
import h.u;
import h.v;
import h.x;
import h.z;

import i.m;

import java.util.concurrent.TimeUnit;

public class HttpClients {
    public static x createClient() {
        n dispatcher = new n();
        dispatcher.b(64);
        dispatcher.a(5);

        x.b_2 builder = new x.b_2();
        builder.a(new h.j_2());
        builder.b(10L, TimeUnit.SECONDS);
        builder.c(10L, TimeUnit.SECONDS);
        builder.a(10L, TimeUnit.SECONDS);
        builder.a(new GzipRequestInterceptor());
        builder.a(dispatcher);

        return builder.a();
    }


    /**
     * Compresses request bodies as they are written; the receiving server has to accept
     * gzip-encoded requests.
     */
    public static class GzipRequestInterceptor implements u {
        @Override
        public b0 intercept(u.a_2 chain) {
            z originalRequest = chain.T();
            // Requests whose a() is null, or that already name a Content-Encoding, are passed on
            // unchanged, so a body is never compressed twice.
            if (originalRequest.a() == null || originalRequest.a("Content-Encoding") != null) {
                return chain.a(originalRequest);
            }

            z.a_2 builder = originalRequest.f();
            builder.b("Content-Encoding", "gzip");
            builder.a(originalRequest.e(), wrapGzipBody(originalRequest.a()));

            return chain.a(builder.a());
        }

        public final a0 wrapGzipBody(final a0 body) {
            return new a0() {
                @Override
                public v contentType() {
                    return body.contentType();
                }

                @Override
                public long contentLength() {
                    // -1 marks the length as unknown, since the compressed size exists only after
                    // writeTo runs.
                    return -1;
                }

                @Override
                public void writeTo(i.d_2 sink) {
                    i.d_2 gzipSink = m.a(new i.j_2(sink));
                    body.writeTo(gzipSink);
                    gzipSink.close();
                }
            };
        }
    }
}
