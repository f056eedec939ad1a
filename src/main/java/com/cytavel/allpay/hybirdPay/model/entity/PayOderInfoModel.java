/*
 * Serializable wrapper for a single transactionSn string, nested in HybirdOrderBean as its
 * payOrderInfo so that it is serialized together with the order.
 */
package com.cytavel.allpay.hybirdPay.model.entity;

import java.io.Serializable;

public class PayOderInfoModel  implements Serializable {
    public String transactionSn;

    public String getTransactionSn() {
        return transactionSn;
    }

    public void setTransactionSn(String transactionSn) {
        this.transactionSn = transactionSn;
    }
}
