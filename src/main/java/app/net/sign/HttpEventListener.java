/*
 * Abstract listener with empty default hooks for a completed HTTP exchange and for a failed one.
 * Each longer overload drops some arguments (mustFlags, and for errors also the request and
 * response) and delegates to a shorter overload. Subclasses therefore override whichever signature
 * carries the data they need.
 */
package app.net.sign;

import androidx.annotation.Nullable;

import okhttp3.Request;
import okhttp3.Response;

public abstract class HttpEventListener {

    /**
     * 服务端响应
     * @param requestHeader 请求头
     * @param responseBody 响应结果
     * @param costTime 请求耗时
     */
    public void onResponse(final Response response,
                           final String mustFlags, final String action, final String requestHeader,
                           final String responseBody, final long costTime) {
        // A subclass that overrides this overload without calling super stops the shorter overload
        // from being called.
        onResponse(response, action, requestHeader, responseBody, costTime);
    }

    public void onResponse(final Response response,
                           final String action, final String requestHeader,
                           final String responseBody, final long costTime) {

    }

    /**
     * 网络错误
     * @param throwable 异常
     */
    public void onException(final Request request, @Nullable final Response response,
                            final String mustFlags, final String action, final long costTime,
                            final Throwable throwable) {
        onException(action, costTime, throwable);
    }


    public void onException(final String action, final long costTime,
                            final Throwable throwable) {

    }

}
