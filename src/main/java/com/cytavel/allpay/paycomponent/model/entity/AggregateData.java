/*
 * Serializable holder for one aggregated payment: amount and channel, the list of orders, an
 * optional combined second channel, installment fields, location codes and origin tags.
 */
package com.cytavel.allpay.paycomponent.model.entity;

import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class AggregateData implements Serializable {

    /**
     * A double here, while CombinedWithData keeps its amount as a String.
     */
    public double amount;
    public String channel;
    public List<OrderInfoBean> ordersData;
    public CombinedWithData combinedWithData;
    public String fqNum;
    public String fqSellerPercent;
    public boolean payAndGranted;
    public String marketId;
    public String adCode;
    public String cityCode;
    public String signChannel;
    public String creditModel;
    public String actionOrigin;

    /**
     * 业务类型
     */
    public String businessType;
}
