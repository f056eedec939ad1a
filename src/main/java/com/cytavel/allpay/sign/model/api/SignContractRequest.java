/*
 * Request model for the signing action named by @ActionName, user.account.aliPayAgreementSign,
 * extending BaseAllPayApiModel with plain fields. Each field is public and also has a getter and
 * setter, so code may read or write it either way and both reach the same value.
 */
package com.cytavel.allpay.sign.model.api;

import app.net.sign.ActionName;

import com.cytavel.allpay.paycomponent.model.api.BaseAllPayApiModel;

@ActionName("user.account.aliPayAgreementSign")
public class SignContractRequest extends BaseAllPayApiModel{
    public String businessType;
    public String signChannel;
    public String sceneType;
    public String actionOrigin;
    public String memo;
    /**
     * Defaults to false; it is written through setConfirmed and read through isCheckConfirmed.
     */
    public boolean checkConfirmed;
    public String creditModel;


    /**
     * Held as a String, not a boolean, and stays null until set.
     */
    public String useSDK;
    public String aliPayReturnUrl;

    public String getAliPayReturnUrl() {
        return aliPayReturnUrl;
    }

    public void setAliPayReturnUrl(String aliPayReturnUrl) {
        this.aliPayReturnUrl = aliPayReturnUrl;
    }

    /**
     * Leaves every String field null and checkConfirmed false until a setter or direct field write
     * fills them.
     */
    public SignContractRequest() {
    }

    public String getUseSDK() {
        return useSDK;
    }

    public void setUseSDK(String useSDK) {
        this.useSDK = useSDK;
    }

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getSignChannel() {
        return signChannel;
    }

    public void setSignChannel(String signChannel) {
        this.signChannel = signChannel;
    }

    public String getSceneType() {
        return sceneType;
    }

    public void setSceneType(String sceneType) {
        this.sceneType = sceneType;
    }

    public String getActionOrigin() {
        return actionOrigin;
    }

    public void setActionOrigin(String actionOrigin) {
        this.actionOrigin = actionOrigin;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public boolean isCheckConfirmed() {
        return checkConfirmed;
    }

    /**
     * The getter for this same field is isCheckConfirmed.
     */
    public void setConfirmed(boolean checkConfirmed) {
        this.checkConfirmed = checkConfirmed;
    }

    public String getCreditModel() {
        return creditModel;
    }

    public void setCreditModel(String creditModel) {
        this.creditModel = creditModel;
    }
}
