/*
 * Jackson-bound response holding a single url string; unknown JSON properties are ignored while
 * deserializing.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class ThirdPaymentInfoResponse {

    /**
     * 三方地址
     */
    public String url;

}
