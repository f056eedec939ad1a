/*
 * Base request model that adds clientId and currentSdkOS to BaseRequest. CCbPayConfigRequest
 * extends it to inherit both fields.
 */
package com.cytavel.allpay.paycomponent.model.api;

import app.net.sign.BaseRequest;

public class BaseAllPayApiModel extends BaseRequest {

    public String clientId;


    //当前请求来源平台，均传Android
    public String currentSdkOS = "Android";

    @Override
    public String getClientId() {
        return clientId;
    }

    @Override
    public void setClientId(String clientId) {

    }

    public String getCurrentSdkOS() {
        return currentSdkOS;
    }

    public void setCurrentSdkOS(String currentSdkOS) {
        this.currentSdkOS = currentSdkOS;
    }
}
