package com.cytavel.allpay.paycomponent.model.entity;

import json.annotation.api.jsonbind.IgnoreProperties;
import lombok.Data;

/**
 * Unknown JSON properties are ignored when this class is bound.
 */
@Data
@IgnoreProperties(ignoreUnknown = true)
public class BalanceData {
    public String orderInfo;
    public String orderId;
}
