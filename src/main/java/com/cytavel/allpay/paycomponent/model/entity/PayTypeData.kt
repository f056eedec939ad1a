/*
 * Serializable channel list plus marketing and agreement flags, read by Jackson with unknown
 * fields ignored. Its two queries decide whether agreement signing is offered.
 */
package com.cytavel.allpay.paycomponent.model.entity

import app.pay.state.PayStateHolder
import app.pay.state.isVirtualRouter
import org.codehaus.jackson.annotate.JsonIgnoreProperties
import java.io.Serializable

@JsonIgnoreProperties(ignoreUnknown = true)
class PayTypeData : Serializable {
    var channelList: List<PayTypeBean>? = null
    var marketingActivityId: String = ""
    var activityDisplayText: String = ""
    var activityGuideText: String = ""
    var payButtonText: String = ""
    var moreChannelTip: String? = "更多支付方式"
    var defaultOpenAgreement = false
    var defaultAutoPaySwitch = false
    var signState = false
    var extraInfos: Map<String, String>? = null

    var hasActivityPop: Boolean = false

    /**
     * False when channelList is null or empty; true as soon as any channel has supportAgreement
     * set.
     */
    fun hasSupportSignChannel(): Boolean {
        channelList?.run {
            return this.firstOrNull { it.supportAgreement } != null
        }
        return false
    }

    /**
     * Needs defaultOpenAgreement set, and the route resolved from the shared PayStateHolder's
     * routerDetail must not be virtual. If the state or detail is null, null reaches
     * isVirtualRouter.
     */
    fun isDefaultOpenSign(): Boolean {
        return defaultOpenAgreement && !PayStateHolder.instance.payState?.routerDetail?.run { this.resolveRoute() }.isVirtualRouter()
    }

}
