/*
 * Runs one API request and turns its outcome into listener calls and tracking events. run() gives
 * sendRequest a ResultCallback. A response that passes ResponseChecker goes to handleResponse and
 * then to a timing event. Any other response goes through interceptResponse, notifyError and an
 * error event, and a transport failure also starts a network check. Errors reach the listener
 * through the main thread. Subclasses supply sendRequest and handleResponse, and may set
 * eventModule, eventAction and startTime to enable tracking.
 */
package app.command;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import app.command.callback.CommandCallbacks;
import app.command.callback.TextNetCommand;
import app.net.base.BaseApiResponse;
import app.util2.ApiEvents;
import app.util2.ResponseChecker;

import app.ubt.UbtTracker;

import com.cytavel.commonbundle.R;

import java.util.Date;

import net.garrobex.ResultCallback;
import net.mivetra.NetLog;

public abstract class AbstractApiCommand<Response extends BaseApiResponse> extends ContextCommand
    implements CommandCallbacks {
    public Listener callback;
    public TextNetCommand.NetCallback netCallback;
    /**
     * Milliseconds since the epoch, subtracted from the current time in reportSuccess; this class
     * never assigns it, so a subclass must set it before the request for the duration to mean
     * anything.
     */
    public long startTime;
    /**
     * When true, a code-0 response with null data counts as a failure in ResponseChecker.
     */
    public boolean checkData = true;
    public String eventModule;
    public String eventAction;

    public AbstractApiCommand(Context context, boolean checkData, Listener callback) {
        super(context);
        this.checkData = checkData;
        this.callback = callback;
    }

    @Override
    public void run() {
        try {
            sendRequest(new ResultCallback<Response>() {
                @Override
                public void onSuccess(final Response response) {
                    if (ResponseChecker.isSuccess(response, checkData)) {
                        try {
                            handleResponse(response);
                            reportSuccess();
                        } catch (Exception e) {
                            NetLog.logException("AbstractApiCommandImpl", "api command callback error!", e);
                            notifyError(-999999, "");
                            UbtTracker.recordError(e);
                        }

                    } else if (response != null) {
                        // Returning true from interceptResponse suppresses only the listener call;
                        // the error event below is still recorded.
                        if (!interceptResponse(response)) {
                            notifyError(response.getCode(), response.getMsg());
                        }
                        reportError(response.getCode(), response.getMsg());
                    } else {
                        // For a null response the listener gets -10002 with an empty message,
                        // while the error event carries the localized data_error text.
                        if (!interceptResponse(null)) {
                            notifyError(-10002, "");
                        }
                        reportError(-10002, getString(R.string.data_error));
                    }
                }

                @Override
                public void onFailure(int errCode, String msg) {
                    // The listener always sees -10001 with the network_error text; the real code
                    // and message go only to the log and the error event.
                    notifyError(-10001, getString(R.string.network_error));
                    NetLog.logError("AbstractApiCommandImpl", "errCode: " + errCode + " msg: " + msg);
                    reportError(errCode, msg);
                    checkNetwork();
                }
            });
        } catch (Exception e) {
            // A synchronous throw from sendRequest is handled like a transport failure, with a
            // network check, but reported as -999999.
            NetLog.logException("AbstractApiCommandImpl", "api command callback error!", e);
            checkNetwork();
            notifyError(-999999, "");
            UbtTracker.recordError(e);
        }

    }

    public final void checkNetwork() {
        new TestNetCommand(context, netCallback).start();
    }

    public final void reportSuccess() {
        // Tracking is skipped when eventModule is null or empty. Example: startTime 1000 and now
        // 1250 records a value of 250.
        if (!TextUtils.isEmpty(eventModule)) {
            String[] extras = getExtraParams();
            if (extras != null && extras.length > 0) {
                UbtTracker.recordValue(ApiEvents.apiSuccessEvent(eventModule, eventAction),
                        new Date().getTime() - startTime, extras);
            } else {
                UbtTracker.recordValue(ApiEvents.apiSuccessEvent(eventModule, eventAction),
                        new Date().getTime() - startTime);
            }
        }
    }

    /**
     * Subclasses may return key/value strings to attach to the success event; null or an empty
     * array attaches none.
     */
    public String[] getExtraParams() {
        return null;
    }

    public void notifyError(final int errCode, final String errMsg) {
        // The listener is called only while isActive() returns false; the check is repeated on the
        // main thread because the state can change between posting and running.
        if (callback != null && !callback.isActive()) {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    if (callback != null && !callback.isActive()) {
                        callback.onError(errCode, errMsg);
                    }
                }
            });
        }
    }

    public final void reportError(int errCode, String errMsg) {
        if (!TextUtils.isEmpty(eventModule)) {
            // Example: code 5 with an empty message gives extras {"code","5"}; with message "x" it
            // gives {"code","5","msg","x"}.
            if (!TextUtils.isEmpty(errMsg)) {
                UbtTracker.recordValue(ApiEvents.apiErrorEvent(eventModule, eventAction), 1.0,
                        new String[]{"code", String.valueOf(errCode), "msg", errMsg});
            } else {
                UbtTracker.recordValue(ApiEvents.apiErrorEvent(eventModule, eventAction), 1.0,
                        new String[]{"code", String.valueOf(errCode)});
            }
        }
    }

    public void setNetCallback(TextNetCommand.NetCallback netCallback) {
        this.netCallback = netCallback;
    }

    /**
     * Returning true stops notifyError for a failed or null response; this default lets every
     * failure through.
     */
    public boolean interceptResponse(@Nullable Response response) {
        return false;
    }

    public abstract void sendRequest(ResultCallback<Response> callback);

    public abstract void handleResponse(Response response);

}
