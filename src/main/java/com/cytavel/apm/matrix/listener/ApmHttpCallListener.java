/*
 * Turns each finished HTTP call into a NetMonitorBean and hands it to the shared recorder's
 * saveHBNet. On the failure path, a call with no response is a network failure and one with a
 * response is an HTTP failure. On the success path, a non-zero business code marks a business
 * failure. Both paths record the signature header, URL, action and cost time. They then merge the
 * per-phase timings that ProbeEventListener stamped for the same request, looked up through its
 * Invocation tag.
 */
package com.cytavel.apm.matrix.listener;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;

import app.net.sign.HttpEventListener;

import com.cytavel.apm.matrix.bean.NetMonitorBean;
import com.cytavel.apm.matrix.bean.ProbeEventEntity;
import com.cytavel.apm.matrix.record.APMEventRecorder;

import java.io.IOException;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * http请求回调监听
 */
public class ApmHttpCallListener extends HttpEventListener
{
    public static ApmHttpCallListener create(){
        return new ApmHttpCallListener();
    }

    @Override
    public void onException(Request request, @Nullable Response response, String url, String action, long costTime, Throwable throwable) {
        // A missing or empty signature header is recorded as "unknown" on both paths.
        String signature = request.headers().get("signature");
        if (TextUtils.isEmpty(signature)) {
            signature = "unknown";
        }
        // These defaults describe a call that got no response: both codes stay -1 unless the
        // response block below overwrites them.
        String stateInfo = "networkFailure";
        int httpResponseCode = -1;
        int businessResponseCode = -1;
        if (response != null) {
            stateInfo = "httpFailure";
            httpResponseCode = response.code();
            try {
                // peekBody reads a copy of the body without consuming the response, and the
                // Long.MAX_VALUE limit means no cap. A body that is not JSON or lacks an integer
                // "code" only prints the stack trace and leaves businessResponseCode at -1.
                String string = response.peekBody(Long.MAX_VALUE).string();
                JSONObject jsStr =   new JSONObject(string);
                businessResponseCode = jsStr.getInt("code");
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // With a null throwable, errorMessage is the empty string from Log.getStackTraceString and
        // errorCode is empty too.
        NetMonitorBean.Builder builder = NetMonitorBean.Builder
                .newBuilder()
                .url(url)
                .httpResponseCode(httpResponseCode)
                .responseCode(businessResponseCode)
                .state(stateInfo)
                .action(action)
                .responseTime(costTime)
                .signature(signature)
                .errorMessage(Log.getStackTraceString(throwable))
                .errorCode(throwable == null?"":throwable.getClass().getName());
        parseProbeEvent(builder, ProbeEventListener.getEventEntity(request));
        APMEventRecorder.getInstance().saveHBNet(builder.build());
    }

    @Override
    public void onResponse(Response response, String action, String code, String body, long costTime) {
        // Any code that does not parse, including null, leaves responseCode at 0 and so counts as
        // success. For example, "0" gives success and "1001" gives businessFailure.
        int responseCode = 0;
        try {
            responseCode = Integer.parseInt(code);
        } catch (Throwable e) {
        }
        String signature = response.request().headers().get("signature");
        String stateInfo = "success";
        if (TextUtils.isEmpty(signature)) {
            signature = "unknown";
        }
        if (responseCode != 0) {
            stateInfo = "businessFailure";
        }
        // Unlike the failure path, this path sets no error message or error code.
        NetMonitorBean.Builder builder = NetMonitorBean.Builder
                .newBuilder()
                .url(response.request().url().toString())
                .action(action)
                .signature(signature)
                .httpResponseCode(response.code())
                .responseCode(responseCode)
                .responseTime(costTime)
                .state(stateInfo);
        parseProbeEvent(builder, ProbeEventListener.getEventEntity(response.request()));
        APMEventRecorder.getInstance().saveHBNet(builder.build());
    }

    /**
     * Derives six durations as differences of stamped wall-clock times and clamps each one at
     * zero. For example, dnsStart 1000 and dnsEnd 1040 give 40, and responseHeadersStart 1200 with
     * responseBodyEnd 1300 gives 100. Stamps out of order, such as 1040 then 1000, give 0. With no
     * entity, no timing setter is called.
     */
    public static void parseProbeEvent(NetMonitorBean.Builder builder, ProbeEventEntity event) {
        if (event == null) {
            return;
        }
        long dnsTime = event.getDnsEnd() - event.getDnsStart() ;
        long WRRTime = event.getResponseHeadersStart() - event.getRequestBodyEnd();
        long ResponseTime = event.getResponseBodyEnd() - event.getResponseHeadersStart();
        long RequestTime = event.getDnsStart() - event.getCallStart();
        long CNNTime = event.getSecureConnectStart() - event.getConnectStart();
        long SSLTime = event.getSecureConnectEnd() -  event.getSecureConnectStart();

        dnsTime = dnsTime < 0 ?0:dnsTime;
        WRRTime = WRRTime < 0 ?0:WRRTime;
        ResponseTime = ResponseTime < 0 ?0:ResponseTime;
        RequestTime = RequestTime < 0 ?0:RequestTime;
        CNNTime = CNNTime < 0 ?0:CNNTime;
        SSLTime = SSLTime < 0 ?0:SSLTime;
        builder.networkDNSTime(dnsTime)
                .networkWRRTime(WRRTime)
                .networkResponseTime(ResponseTime)
                .networkRequestTime(RequestTime)
                .networkCNNTime(CNNTime)
                .networkSSLTime(SSLTime)
        ;
    }
}
