/*
 * Base request model for the network layer. Subclasses name their payload type through
 * getDataClazz, while the response class is fixed to ApiResponse. buildCmd wraps the request in an
 * ApiCommand, registers the request itself as the command's network callback, starts the command
 * and returns it. Jackson ignores unknown JSON properties, and the JsonIgnore marks keep hasForce
 * and the command and class methods out of serialization. equals and hashCode add the URL, token,
 * flag, system code and ticket to the superclass comparison.
 */
package com.cytavel.corebundle.net.model.api;

import android.content.Context;

import app.command.AbstractApiCommand;
import app.command.ApiCommand;
import app.command.callback.ApiCallback;
import app.command.callback.Command;
import app.command.callback.TextNetCommand;
import app.net.base.BaseApiRequest;

import org.codehaus.jackson.annotate.JsonIgnore;
import org.codehaus.jackson.annotate.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public abstract class ApiRequest<Data> extends BaseApiRequest<ApiResponse> implements TextNetCommand.NetCallback {

    public String apiUrl;
    public String token;
    /**
     * Left out of JSON but still part of equals and hashCode, so two requests that differ only
     * here are unequal.
     */
    @JsonIgnore
    public boolean hasForce;
    public String systemCode;
    public String ticket;

    public ApiRequest(String version, String apiUrl) {
        super(version);
        this.apiUrl = apiUrl;
    }

    @Override
    public Class<ApiResponse> getResponseClazz() {
        return ApiResponse.class;
    }

    @JsonIgnore
    public abstract Class<Data> getDataClazz();

    @JsonIgnore
    public Command buildCmd(Context context, ApiCallback<Data> callback) {
        return buildCmd(context, true, callback);
    }

    @JsonIgnore
    public Command buildCmd(Context context, boolean disableProcess, ApiCallback<Data> callback) {
        // The command is started before it is returned, so the caller receives a command that has
        // already been sent; after a failure it checks the network and calls textNetCallback.
        AbstractApiCommand<ApiResponse> cmd = new ApiCommand<>(context, this, apiUrl, disableProcess, callback);
        cmd.setNetCallback(this);
        cmd.start();
        return cmd;
    }

    @Override
    public void textNetCallback(Context context) {
    }

    public String getToken() {
        return token;
    }

    public boolean isHasForce() {
        return hasForce;
    }

    public String getSystemCode() {
        return systemCode;
    }

    public String getTicket() {
        return ticket;
    }

    /**
     * Setters return this so a request can be configured in one chained expression before
     * buildCmd.
     */
    public ApiRequest<Data> setToken(String token) {
        this.token = token;
        return this;
    }

    public ApiRequest<Data> setHasForce(boolean hasForce) {
        this.hasForce = hasForce;
        return this;
    }

    public ApiRequest<Data> setSystemCode(String systemCode) {
        this.systemCode = systemCode;
        return this;
    }

    public ApiRequest<Data> setTicket(String ticket) {
        this.ticket = ticket;
        return this;
    }

    @Override
    public boolean canEqual(Object other) {
        return other instanceof ApiRequest;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        }
        if (!(other instanceof ApiRequest)) {
            return false;
        }
        ApiRequest<?> request = (ApiRequest<?>) other;
        // Asks the other object's canEqual, so a narrower subclass on the other side can veto the
        // match.
        if (!request.canEqual(this)) {
            return false;
        }
        if (!super.equals(other)) {
            return false;
        }
        String otherApiUrl = request.apiUrl;
        if (apiUrl == null ? otherApiUrl != null : !apiUrl.equals(otherApiUrl)) {
            return false;
        }
        String token = getToken();
        String otherToken = request.getToken();
        if (token == null ? otherToken != null : !token.equals(otherToken)) {
            return false;
        }
        if (isHasForce() != request.isHasForce()) {
            return false;
        }
        String systemCode = getSystemCode();
        String otherSystemCode = request.getSystemCode();
        if (systemCode == null ? otherSystemCode != null : !systemCode.equals(otherSystemCode)) {
            return false;
        }
        String ticket = getTicket();
        String otherTicket = request.getTicket();
        if (ticket == null ? otherTicket != null : !ticket.equals(otherTicket)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are mixed in the same order equals compares them, so equal requests give equal
        // hashes. With s as the superclass hash, every string null and hasForce false, the result
        // is ((((s+59)*59*59+97)*59)*59), with int overflow wrapping.
        int result = super.hashCode() + 59;
        result = result * 59 + (apiUrl == null ? 0 : apiUrl.hashCode());
        String token = getToken();
        result = result * 59 + (token == null ? 0 : token.hashCode());
        result = result * 59 + (isHasForce() ? 79 : 97);
        String systemCode = getSystemCode();
        result = result * 59 + (systemCode == null ? 0 : systemCode.hashCode());
        String ticket = getTicket();
        return result * 59 + (ticket == null ? 0 : ticket.hashCode());
    }

}
