/*
 * Holds one bridge call decoded from JSON by Jackson, with method, params, classMap and callbackId
 * all kept as plain strings.
 */
package com.dalbelio.hybrid.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

/**
 * Extra keys sent by the page are skipped instead of making Jackson throw during parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class HyCallEntity{
    public String method;
    public String params;
    public String classMap;
    public String callbackId;

    public String getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(String callbackId) {
        this.callbackId = callbackId;
    }

    public String getClassMap() {
        return classMap;
    }

    public void setClassMap(String classMap) {
        this.classMap = classMap;
    }

    public String getMethod() {
        return method;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public String getParams() {
        return params;
    }

    public void setParams(String params) {
        this.params = params;
    }
}
