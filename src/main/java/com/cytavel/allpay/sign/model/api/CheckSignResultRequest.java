package com.cytavel.allpay.sign.model.api;

import app.net.sign.ActionName;

import com.cytavel.allpay.paycomponent.model.api.BaseAllPayApiModel;

/**
 * Asks whether the Alipay agreement signing finished; the sibling of SignContractRequest.
 */
@ActionName("user.account.aliPayAgreementSignResult")
public class CheckSignResultRequest extends BaseAllPayApiModel {
    public String businessType;
    public String signChannel;
}
