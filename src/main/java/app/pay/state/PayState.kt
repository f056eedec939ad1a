package app.pay.state

import com.cytavel.allpay.init.SchemePayConfig
import retrofit2.Retrofit

/**
 * 支付模块全局状态容器，聚合所有模块级上下文数据
 */
class PayState {
    /**
     * Filled by the host (ShareSdkInitializer) before CashierLauncher.start; fields it does not set
     * keep their empty or null default.
     */
    var payToken: String = ""
    var orderId: String = ""
    var merchantId: String = ""
    var sceneCode: String = ""
    var location: LocationInfo? = null
    var payConfig: SchemePayConfig? = null
    var errorListener: PayErrorListener? = null
    var payEvent: PayEvent? = null
    var cmbAppId: String? = null

    var routerDetail: PayRouter? = null
    var stepHandler: PayStep? = null

    /** 网络服务实例，用于创建接口代理 */
    var retrofit: Retrofit? = null
}
