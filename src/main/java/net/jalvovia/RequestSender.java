/*
 * Posts a string body as UTF-8 JSON through an OkHttpClient that each RequestSender builds for
 * itself. The call is enqueued, so the supplied Callback runs on OkHttp's thread pool.
 */
package net.jalvovia;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import java.util.Map;

public class RequestSender {
    public static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=utf-8");

    public OkHttpClient httpClient;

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
    public void post(String url, String body, Map<String, String> headers, Callback f) {
        RequestBody requestBody = RequestBody.create(JSON_MEDIA_TYPE, body);
        Request.Builder builder = new Request.Builder();
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                // header() replaces any earlier value under the same name, so each key sends one
                // value.
                builder.header(entry.getKey(), entry.getValue());
            }
        }
        builder.url(url);
        builder.post(requestBody);
        // The raw body is attached as a String tag, which any code holding the Request can read
        // back through request.tag(String.class).
        builder.tag(String.class, body);
        Request request = builder.build();
        Call call = httpClient.newCall(request);
        // The call is asynchronous and returns at once. The callback then gets either onResponse,
        // for any HTTP status, or onFailure.
        call.enqueue(f);
    }
}
