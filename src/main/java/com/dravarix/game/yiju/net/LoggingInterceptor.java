/*
 * Formats a request description, from ParamsRequestBody params for POST or from g() and c()
 * otherwise, then passes the request on and hands the text from the result's n(...).r() to info.
 * The object chain.a gave is what is returned.
 */
package com.dravarix.game.yiju.net;

import core.platform.network.base.api.ParamsRequestBody;

import java.io.IOException;

import h.b0;
import h.c0;
import h.u;
import h.z;

public class LoggingInterceptor implements u {
    public static final String TAG = "GAME_HTTP";

    public int showLength = 3000;

    /**
     * While the text is longer than showLength, recurses on the part after the first showLength
     * characters. For example, a 7000-character message recurses on 4000 characters, then on 1000,
     * and stops there.
     */
    public void info(String TAG, String msg) {
        int strLength = msg.length();
        int start = 0;

        if (strLength > showLength) {
            msg.substring(start, showLength);
            if (msg.length() - start > showLength)
                info(TAG, msg.substring(start + showLength, msg.length()));
            else
                msg.substring(start + showLength, msg.length());
        }
    }

    @Override
    public b0 intercept(u.a_2 chain) throws IOException {
        z request = chain.T();
        long t1 = System.nanoTime();
        if ("POST".equals(request.e())) {
            if (request.a() instanceof ParamsRequestBody) {
                ParamsRequestBody params = (ParamsRequestBody) request.a();
                String log = String.format("发送请求 RequestParams:{%s}", params.getParams());
            }
        } else {
            String log = String.format("发送请求 %s , %s", request.g(), request.c());
        }
        b0 response = chain.a(request);
        long t2 = System.nanoTime();
        // 1024 * 1024 * 50 is 52,428,800, the limit passed to n.
        c0 body1 = response.n(1024 * 1024 * 50);
        String res = body1.r();
        String log = String.format("接收响应: [%s] %n %s", response.y().g(), response.o());
        info(TAG, res);

        return response;
    }
}
