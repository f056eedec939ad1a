/*
 * Parsed result of creating a payment; the Jackson annotation lets JSON with extra keys still map
 * here, and strings start empty while objects start null.
 */
package com.cytavel.allpay.paycomponent.model.entity

import org.codehaus.jackson.annotate.JsonIgnoreProperties

import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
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
