/*
 * Request with no typed payload. getDataClazz returns null, and the two-argument buildCmd passes
 * disableProcess as false instead of the base class's true.
 */
package com.cytavel.corebundle.net.model.api;

import android.content.Context;

import app.command.callback.ApiCallback;
import app.command.callback.Command;

import org.codehaus.jackson.annotate.JsonIgnore;

/**
 * 空接口请求类
 *
 */
public class EmptyApiRequest extends ApiRequest<Object> {

    public EmptyApiRequest(String version, String apiUrl) {
        super(version, apiUrl);
    }

    @Override
    public Class<Object> getDataClazz() {
        // Null means no data class is bound for this request.
        return null;
    }

    @JsonIgnore
    @Override
    public Command buildCmd(Context context, ApiCallback<Object> callback) {
        return buildCmd(context, false, callback);
    }
}
