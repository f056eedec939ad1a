/*
 * Holds the seven string fields of a payment order, filled from JSON by Jackson, which skips any
 * property with no matching field because ignoreUnknown is set. Each getter returns its public
 * field unchanged, and instances are Serializable.
 */
package com.cytavel.allpay.agentpay.paywx.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.io.Serializable;

/**
 * The server's WeChat pay order: what a WeChat PayReq needs.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WXPayQuestModel implements Serializable {
    /**
     * The fields are public as well as read through getters, so Jackson can bind them without
     * setters.
     */
    public String appId;
    public String nonceStr;
    public String packValue;
    public String mchId;
    public String prepayId;
    public String timeStamp;
    public String paySign;

    public String getAppId() {
        return appId;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getPackValue() {
        return packValue;
    }

    public String getMchId() {
        return mchId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }
}
