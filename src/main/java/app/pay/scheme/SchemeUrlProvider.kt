package app.pay.scheme

import app.pay.state.PayStateHolder

/**
 * Scheme 地址获取逻辑
 */
object SchemeUrlProvider {

    /**
     * 通过 PayState 获取 SchemePayConfig 中的 schemeUrl
     * SchemePayConfig 由业务侧初始化时传入
     *
     * @return 支付状态或配置未初始化时返回空字符串
     */
    fun resolveScheme(): String {
        // Returns an empty string when there is no PayState or its payConfig is null.
        val config = PayStateHolder.get()?.payConfig ?: return ""
        return config.schemeUrl ?: ""
    }
}
