/*
 * Request model tagged with the getPayChannel action name. It carries business type, scene,
 * location codes, the pending-payment and order ids, voucher numbers, an Alipay-installed flag and
 * free-form extra entries. Lombok's @Data generates the accessors, and equality also compares the
 * inherited BaseAllPayApiModel fields.
 */
package com.cytavel.allpay.paycomponent.model.api;

import app.net.sign.ActionName;
import lombok.Data;
import lombok.EqualsAndHashCode;

import java.util.List;
import java.util.Map;

/**
 * @desc： 支付请求参数
 */
@ActionName("com.alphapay.getPayChannel")
@Data
@EqualsAndHashCode(callSuper = true)
public class PayTypeListRequest extends BaseAllPayApiModel {
    /**
     * 业务类型
     */
    public String businessType;

    /**
     * 支付场景
     **/
    public String scene;
    /**
     * 城市编码
     **/
    public String cityCode;

    /**
     * 区域编码
     **/
    public String adCode;
    /**
     * 等待支付的唯一编码
     **/
    public String waitPayGuid;
    /**
     * 订单id
     */
    public String orderId;

    /**
     * SDK version string sent with the other fields; nothing here gives it a default.
     */
    public String currentSdkVersion;
    /**
     * 现金券数组
     **/
    public List<String> voucherNos;
    /**
     * 支付宝是否安装
     **/
    public String alipayInstallFlag;
    /**
     * 额外参数
     **/
    public Map<String, String> extraInfos;
}
