package com.cytavel.allpay.paycomponent.model.entity

import json.annotation.api.mapping.JsonObject

import java.io.Serializable

/**
 * Unknown JSON keys are ignored, so extra fields in the payload do not fail parsing.
 */
@JsonObject(ignoreUnknown = true)
class ComponentData : Serializable {

    var credential: CredentialData? = null//创建支付返回数据解析凭证
    var extension: Any? = null
    var extra: Map<String, String>? = null

    var status: String = ""//渠道给出的支付状态
    var state: String = ""//创建支付返回的支付状态

    var guid: String = ""

    var orders: List<OrderInfoBean>? = null//金额相关
    var originUrl: String = ""//原始url地址


    var channel: String = ""//渠道code


}
