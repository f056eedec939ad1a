/*
 * Request model for the action named by @ActionName, user.account.aliPayAgreementUnSign, extending
 * BaseAllPayApiModel with four public String fields that also have matching getters and setters.
 */
package com.cytavel.allpay.sign.model.api;

import app.net.sign.ActionName;

import com.cytavel.allpay.paycomponent.model.api.BaseAllPayApiModel;

@ActionName("user.account.aliPayAgreementUnSign")
public class UnSignContractRequest extends BaseAllPayApiModel{
    public String businessType;
    public String unsignReason;
    public String sceneType;
    public String actionOrigin;

    public String getBusinessType() {
        return businessType;
    }

    public void setBusinessType(String businessType) {
        this.businessType = businessType;
    }

    public String getUnsignReason() {
        return unsignReason;
    }

    public void setUnsignReason(String unsignReason) {
        this.unsignReason = unsignReason;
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

    /**
     * Leaves all four fields null until set.
     */
    public UnSignContractRequest() {
    }
}
