package app.pay.state

import com.cytavel.allpay.init.SchemePayConfig
import retrofit2.Retrofit

/**
 * 支付模块全局状态容器，聚合所有模块级上下文数据
 */
class PayState {
    /**
     * payToken, orderId, merchantId and payEvent are set by the host; every other field keeps its
     * empty or null default.
     */
    var payToken: String = ""
    var orderId: String = ""
    var merchantId: String = ""
    val sceneCode: String = ""
    val location: LocationInfo? = null
    val payConfig: SchemePayConfig? = null
    val errorListener: PayErrorListener? = null

    val routerDetail: PayRouter? = null
    val stepHandler: PayStep? = null

    /** 网络服务实例，用于创建接口代理 */
    var retrofit: Retrofit? = null

    var payEvent: PayEvent? = null
}
