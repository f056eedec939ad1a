/*
 * Request model tagged with the getPaymentInfo action, holding user id, business type, serial
 * number and a third-party code; equality also compares inherited BaseRequest fields.
 */
package com.cytavel.allpay.paycomponent.model.api;

import app.net.sign.ActionName;
import app.net.sign.BaseRequest;
import lombok.Data;
import lombok.EqualsAndHashCode;

@ActionName("com.alphapay.paymentOrder.getPaymentInfo")
@Data
@EqualsAndHashCode(callSuper = true)
public class ThirdPaymentInfoRequest extends BaseRequest {
    /**
     * 支付用户id
     */
    public String userNewId;
    /**
     * 业务类型
     */
    public String businessType;
    /**
     * 订单号
     */
    public String serialNumber;
    public String thirdCode;
}
