package app.pay.state

import com.cytavel.allpay.init.SchemePayConfig
import retrofit2.Retrofit

/**
 * 支付模块全局状态容器，聚合所有模块级上下文数据
 */
class PayState {
    /**
     * Only payToken and orderId can be reassigned; every other field keeps its empty or null
     * default.
     */
    var payToken: String = ""
    var orderId: String = ""
    val merchantId: String = ""
    val sceneCode: String = ""
    val location: LocationInfo? = null
    val payConfig: SchemePayConfig? = null
    val errorListener: PayErrorListener? = null

    val routerDetail: PayRouter? = null
    val stepHandler: PayStep? = null

    /** 网络服务实例，用于创建接口代理 */
    var retrofit: Retrofit? = null

    fun setMerchantId(id: String) {
        // 传入的值不会被保存
    }

    fun setPayEvent(event: PayEvent?) {
        // 传入的事件不会被保存
    }
}
