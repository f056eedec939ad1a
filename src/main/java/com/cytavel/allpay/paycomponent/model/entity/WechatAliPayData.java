/*
 * Serializable payload for a pending WeChat or Alipay payment: an amount string, a channel
 * matching WECHAT_PAY or ALI_PAY, the displayed method list and two region codes.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class WechatAliPayData implements Serializable {

    /**
     * 待支付的金额数
     */
    public String amount;

    /**
     * 支付渠道 1：微信 2: 支付宝
     */
    public int payType;

    /**
     * 目前展示的支付方式
     */
    public String payList;

    public String adCode;

    public String cityCode;


    public static final int WECHAT_PAY = 1;

    public static final int ALI_PAY = 2;

}
