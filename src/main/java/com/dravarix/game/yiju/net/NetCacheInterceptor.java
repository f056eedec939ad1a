/*
 * Passes the request on; when that throws ConnectException, it retries with cache-only headers and
 * rethrows the original exception if the retry's g() is 504.
 */
package com.dravarix.game.yiju.net;

import h.b0;
import h.u;
import h.z;

import java.io.IOException;
import java.net.ConnectException;

public class NetCacheInterceptor implements u {
    public String TAG = "NetCacheInterceptor";

    @Override
    public b0 intercept(u.a_2 chain) throws IOException {
        b0 response = null;
        try {

            response = chain.a(chain.T());
        } catch (ConnectException e) {
            //网络不可用
            z request = chain.T().f()
                    .a("Pragma")
                    .b("Cache-Control", "only-if-cached, max-stale=" + 60 * 60 * 24 * 30)
                    .a();
            // The max-stale value 60 * 60 * 24 * 30 is 2,592,000 seconds, which is 30 days.
            response = chain.a(request);
            if (response.g() == 504) {
                throw e;
            }
        }
        return response;
    }
}
