/*
 * Fills the shared fields of an outgoing request. The app version is read once at construction,
 * and the action comes from the request class's ActionValue annotation. Token, ticket and client
 * id come from the current user info in ConfigManager, and system code and sys tag come from
 * ConfigManager itself. injectCommonParams casts the request to each of the seven aware
 * interfaces, so the request must implement all of them, or a ClassCastException is thrown.
 */
package com.cytavel.networking.http.core.aware;

import android.content.Context;

import androidx.annotation.NonNull;

import com.cytavel.networking.http.core.ActionValue;
import com.cytavel.networking.http.core.BaseRequest;
import com.cytavel.networking.http.core.config.ConfigManager;

import base.lib.util.app.AppUtils;

class AutoWireImpl {

    private final String appVersion;

    public AutoWireImpl(Context context) {
        // Read once, so every request handled by this instance carries the same version.
        appVersion = AppUtils.getVersionName(context);
    }

    public void injectCommonParams(@NonNull BaseRequest request) {
        applyVersion((VersionAware) request);

        applySystemCode((SystemCodeAware) request);

        applyAction((ActionAware) request);

        applyToken((TokenAware) request);

        applyTicket((TicketAware) request);

        applyClientId((ClientIdAware) request);
        applySysTag((SysTagAware) request);
    }

    public void applyVersion(VersionAware request) {
        request.setVersion(appVersion);
    }

    public void applyAction(ActionAware request) {
        ActionValue actionValue =
            request.getClass().getAnnotation(ActionValue.class);
        // Without the annotation, the request's action is left as it was.
        if (actionValue != null) {
            request.setAction(actionValue.value());
        }
    }

    public void applyToken(TokenAware request) {
        request.setToken(ConfigManager.getInstance().getUserInfo().getToken());
    }

    public void applyTicket(TicketAware request) {
        request.setTicket(ConfigManager.getInstance().getUserInfo().getTicket());
    }

    public void applyClientId(ClientIdAware request) {
        request.setClientId(ConfigManager.getInstance().getUserInfo().getClientId());
    }

    public void applySystemCode(SystemCodeAware request) {
        request.setSystemCode(ConfigManager.getInstance().getSystemCode());
    }

    public void applySysTag(SysTagAware request) {
        request.set__sysTag(ConfigManager.getInstance().getSysTag());
    }
}
