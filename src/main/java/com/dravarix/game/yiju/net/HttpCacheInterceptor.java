package com.dravarix.game.yiju.net;

import java.io.IOException;

import h.b0;
import h.u;
import h.z;

public class HttpCacheInterceptor implements u {

    public String TAG = "HttpCacheInterceptor";

    @Override
    public b0 intercept(u.a_2 chain) throws IOException {
        z request = chain.T(); //获取request
        b0.a_2 br = chain.a(request).t(); //获取response
        br.b("Pragma");
        // Under HTTP caching rules, public, max-age=1 lets a cache reuse this response for one
        // second.
        br.b("Cache-Control", "public, max-age=" + 1);//设置缓存1s
        b0 response = br.a();
        return response;
    }
}
