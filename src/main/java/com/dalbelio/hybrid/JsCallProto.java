/*
 * Holds one script call's raw parameter string and callback id; canJsCallback is true only for a
 * non-null, non-empty id.
 */
package com.dalbelio.hybrid;

public class JsCallProto {
    public JsCallProto(String model, String callbackId) {
        this.model = model;
        this.callbackId = callbackId;
    }

    public String model;
    public String callbackId;

    public boolean canJsCallback(){
        return callbackId != null && callbackId.length() > 0;
    }

    public String getCallbackId() {
        return callbackId;
    }

    public String getModel() {
        return model;
    }
}
