package com.cytavel.allpay.paycomponent.model.entity;

import j.a.a.j.h_2;

import lombok.Data;

@Data
@h_2(ignoreUnknown = true)
public class ThirdPaymentInfoResponse {

    /**
     * 三方地址
     */
    public String url;

}
