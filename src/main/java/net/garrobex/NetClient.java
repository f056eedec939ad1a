/*
 * Sends JSON POST requests and turns their outcomes into ResultCallback calls. sendRequest stamps
 * the request with the shared version and sysTag, serializes it, and hands it to RequestSender,
 * adding a systemCode header when one is set. The OkHttp callback then parses the body into the
 * request's response class and notifies every registered ResponseInterceptor. It reports through a
 * CallbackDispatcher, so the caller sees the result on the main thread. Failures from I/O, body
 * reading or parsing use code -1, while non-2xx replies pass on the HTTP status and message.
 */
package net.garrobex;

import android.text.TextUtils;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import app.net.base.BaseApiRequest;
import app.net.base.BaseApiResponse;

import net.jalvovia.RequestSender;
import net.valnelor.JsonUtils;
import net.mivetra.NetLog;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;

public class NetClient implements NetClientApi {
    /**
     * A concurrent queue, so interceptors can be added from any thread while a response callback
     * is iterating; iteration never throws ConcurrentModificationException.
     */
    public ConcurrentLinkedQueue<ResponseInterceptor> interceptors = new ConcurrentLinkedQueue<ResponseInterceptor>();

    public RequestSender sender;
    public String appVersion;

    /**
     * Copied into each request as __sysTag only when it is non-empty.
     */
    public String sysTag = null;
    /**
     * Sent as the systemCode header whenever it is non-null, so an empty string is still sent.
     */
    public String systemCode = null;

    /**
     * Returned by getLifecycle; CallbackDispatcher reads it through the default client and calls
     * onEnd before each result.
     */
    public RequestLifecycle callbackListener;

    public interface ResponseInterceptor {
        /**
         * code and msg come from the parsed response, and both are empty strings for non-2xx
         * replies. spendTime is the milliseconds since the request was handed to the sender.
         */
        void onResponse(Response response, String action, String code, String msg, long spendTime);

        /**
         * Called for network errors, body read errors, and bodies that parse to null; the last
         * case arrives wrapped in a NullPointerException.
         */
        void onFailure(String action, long spendTime, Throwable throwable);
    }

    public NetClient() {
        sender = new RequestSender();
    }

    public RequestLifecycle getLifecycle() {
        return callbackListener;
    }

    public <T extends BaseApiResponse> void request(String url, BaseApiRequest<T> request, ResultCallback<T> callback) {
        // Delegates with encrypt set to false.
        sendRequest(url, request, callback, false);
    }

    public final <T extends BaseApiResponse> void sendRequest(final String url, final BaseApiRequest<T> request, final ResultCallback<T> callback, final boolean encrypt) {
        applyVersion(request);
        if (!TextUtils.isEmpty(sysTag)) {
            request.set__sysTag(sysTag);
        }

        String requestContent = JsonUtils.toJson(request);
        NetLog.logDebug("NetClient", "url: " + url + " request: " + requestContent + " encrypt: " + encrypt);
        // Taken before sending, so spendTime covers dispatcher queueing and network time.
        final long startTime = System.currentTimeMillis();

        Map<String, String> headers = new HashMap<>();
        if (systemCode != null) {
            headers.put("systemCode", systemCode);
        }

        // This callback runs on an OkHttp worker thread. Each branch wraps the caller's callback
        // in a new CallbackDispatcher to reach the main thread.
        sender.post(url, requestContent, headers, new Callback() {

            @Override
            public void onFailure(Call call, IOException e) {
                long spendTime = System.currentTimeMillis() - startTime;
                NetLog.logDebug("NetClient", "action: " + request.getAction() + " error: " + e.getLocalizedMessage() + " spend_time: " + spendTime);
                for (ResponseInterceptor interceptor : interceptors) {
                    interceptor.onFailure(request.getAction(), spendTime, e);
                }
                CallbackDispatcher<T> delegate = new CallbackDispatcher<>(callback);
                delegate.onFailure(-1, e.getMessage());
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                if (response.isSuccessful()) {
                    String responseBody;
                    // A read failure is routed to this callback's own onFailure, so it is logged,
                    // shown to interceptors and reported as code -1, just like a network error.
                    try {
                        responseBody = response.body().string();
                    } catch (IOException e) {
                        onFailure(call, e);
                        return;
                    }
                    // fromJson returns null for an empty body or any parse error, and the next
                    // branch treats that as a failure.
                    final T result = JsonUtils.fromJson(responseBody, request.getResponseClazz());
                    long spendTime = System.currentTimeMillis() - startTime;
                    if (result == null) {
                        NetLog.logDebug("NetClient", "action: " + request.getAction() + " error: " + "服务器返回" + responseBody + " spend_time: " + spendTime);
                        for (ResponseInterceptor interceptor : interceptors) {
                            interceptor.onFailure(request.getAction(), spendTime, new NullPointerException(request.getAction() + "服务器返回" + responseBody));
                        }
                        CallbackDispatcher<T> delegate = new CallbackDispatcher<>(callback);
                        delegate.onFailure(-1, request.getAction() + "服务器返回" + responseBody);
                    } else {
                        NetLog.logDebug("NetClient", "action: " + request.getAction() + " spend_time: " + spendTime + "  " + responseBody);
                        for (ResponseInterceptor interceptor : interceptors) {
                            // Interceptors see the server's own code as text; for example, a code
                            // of 0 becomes "0".
                            interceptor.onResponse(response, request.getAction(), String.valueOf(result.getCode()), result.getMsg(), spendTime);
                        }
                        CallbackDispatcher<T> delegate = new CallbackDispatcher<>(callback);
                        delegate.onSuccess(result);
                    }
                } else {
                    // A non-2xx reply sends the HTTP status and reason phrase to the caller.
                    // Closing the body next does not affect the posted callback, which holds only
                    // the code and message.
                    CallbackDispatcher<T> delegate = new CallbackDispatcher<>(callback);
                    delegate.onFailure(response.code(), response.message());
                    response.body().close();
                    long spendTime = System.currentTimeMillis() - startTime;
                    NetLog.logDebug("NetClient", "action: " + request.getAction() + " errorCore: " + response.code() + " error: " + response.message() + " spend_time: " + spendTime);
                    for (ResponseInterceptor interceptor : interceptors) {
                        // Interceptors get empty code and msg here because no body was parsed.
                        interceptor.onResponse(response, request.getAction(), "", "", spendTime);
                    }
                }
            }

        });
    }

    /**
     * Leaves the request's version untouched when appVersion is null or empty.
     */
    public final <T extends BaseApiRequest> void applyVersion(T request) {
        if (!TextUtils.isEmpty(appVersion)) {
            request.setVersion(appVersion);
        }
    }
}
