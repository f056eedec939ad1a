package net.jalvovia;

import h.a0;
import h.e_2;
import h.f_2;
import h.v;
import h.x;
import h.z;

import java.util.Map;

/**
 * Every post is sent with this JSON media type, whatever the body holds.
 */
public class RequestSender {
    public static final v JSON_MEDIA_TYPE = v.b("application/json; charset=utf-8");

    public x httpClient;

    public RequestSender() {
        httpClient = HttpClientFactory.createHttpClient();
    }


    /**
     * post
     *
     * @param url     request url
     * @param body    request content
     * @param headers headers
     * @param f       Callback
     */
    public void post(String url, String body, Map<String, String> headers, f_2 f) {
        a0 requestBody = a0.create(JSON_MEDIA_TYPE, body);
        z.a_2 builder = new z.a_2();
        // A null header map is allowed and adds no headers.
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                builder.b(entry.getKey(), entry.getValue());
            }
        }
        // Headers are added before the URL and body, and each entry is applied in map iteration
        // order.
        builder.b(url);
        builder.a(requestBody);
        builder.a(String.class, body);
        z request = builder.a();
        e_2 call = httpClient.a(request);
        call.a(f);
    }
}
