/*
 * JSON-mapped order info and id; unknown properties are skipped rather than failing
 * deserialization.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;
import lombok.Data;

@Data
@JsonIgnoreProperties(ignoreUnknown = true)
public class BalanceData {
    public String orderInfo;
    public String orderId;
}
