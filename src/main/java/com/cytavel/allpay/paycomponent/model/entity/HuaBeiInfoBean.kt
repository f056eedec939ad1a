package com.cytavel.allpay.paycomponent.model.entity

import org.codehaus.jackson.annotate.JsonIgnoreProperties

import java.io.Serializable

/**
 * Unknown JSON keys are skipped rather than failing the parse; only hasSelected and
 * fqSellerPercent are nullable, and the rest start empty.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
class HuaBeiInfoBean : Serializable {
    /**
     * 分期期数
     */
    var fqNum: String = ""
    /**
     * 是否有手续费
     */
    var hasFee: String = ""
    /**
     * 手续费率
     */
    var feeRate: String = ""

    /**
     * 每期本金
     */
    var eachPrin: String = ""
    /**
     * 手续费
     */
    var eachFee: String = ""
    /**
     * 本金+手续费
     */
    var prinAndFee: String = ""
    /**
     * 是否选中
     */
    var hasSelected: Boolean? = false

    //商户补贴比例
    var fqSellerPercent: String? = "0"
}
