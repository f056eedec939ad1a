/*
 * Describes a payment to start; constructor parameters drive the data class's equals, hashCode,
 * copy and toString, while body fields such as extras and title stay outside them.
 */
package com.cytavel.allpay.paycomponent.model.entity

import app.pay.state.PayStateHolder

import java.io.Serializable

/**
 * 用于发起支付时传入的信息
 */
data class AllPayCoreModel(

        var businessType: String = "",

        var businessScene: String = "",

        var payMoney: String = "",

        var orderInfoBean: List<OrderInfoBean> = emptyList(),

        var needSpecialPay: Boolean = false,

        var signChannel: String = "",

        var creditModel: String = "",

        // 默认取当前环境配置中的定位信息
        var adCode: String? = PayStateHolder.payState?.location?.adCode,

        var cityCode: String? = PayStateHolder.payState?.location?.cityCode
) : Serializable {
    //默认需要显示的渠道设置
    var defaultChannelSetting: PayDefaultChannelInfo? = null

    var title: String? = ""
    var subTitle: String? = ""
    //其他扩展字段通过该字段进行传递
    var extras: HashMap<String, Any?>? = hashMapOf()

    /**
     * Does nothing once extras is set to null; otherwise a repeated key replaces the earlier
     * value.
     */
    fun putExtraValue(key: String, value: Any) {
        extras?.put(key, value)
    }

}
