/*
 * Serializable holder for one hybrid payment order. It carries payType, paySource and payNumbers
 * as strings, a nested PayOderInfoModel, a WXPayQuestModel payload and a payAliData string. Values
 * go in through public fields or setters and come back through getters without any checks.
 */
package com.cytavel.allpay.hybirdPay.model.entity;

import com.cytavel.allpay.agentpay.paywx.model.entity.WXPayQuestModel;

import java.io.Serializable;

/**
 * Java serialization also writes the nested payOrderInfo and payWXData objects, so each non-null
 * nested value must itself be Serializable or writeObject throws NotSerializableException.
 */
public class HybirdOrderBean  implements Serializable {

    public String payType;

    public String paySource;

    public String payNumbers;

    public PayOderInfoModel payOrderInfo;

    public WXPayQuestModel payWXData;

    public String payAliData;

    public String getPayAliData() {
        return payAliData;
    }

    public String getPayNumbers() {
        return payNumbers;
    }

    public PayOderInfoModel getPayOrderInfo() {
        return payOrderInfo;
    }

    public String getPaySource() {
        return paySource;
    }

    public String getPayType() {
        return payType;
    }

    public WXPayQuestModel getPayWXData() {
        return payWXData;
    }

    public void setPayAliData(String payAliData) {
        this.payAliData = payAliData;
    }

    public void setPayNumbers(String payNumbers) {
        this.payNumbers = payNumbers;
    }

    public void setPayOrderInfo(PayOderInfoModel payOrderInfo) {
        this.payOrderInfo = payOrderInfo;
    }

    public void setPaySource(String paySource) {
        this.paySource = paySource;
    }

    public void setPayType(String payType) {
        this.payType = payType;
    }

    public void setPayWXData(WXPayQuestModel payWXData) {
        this.payWXData = payWXData;
    }

}
