/*
 * Serializable channel-and-amount pair nested in AggregateData.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import lombok.Data;

import java.io.Serializable;

@Data
public class CombinedWithData implements Serializable {
    public String channel;
    public String amount;
}
