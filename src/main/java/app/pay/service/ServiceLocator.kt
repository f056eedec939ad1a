package app.pay.service

import app.pay.state.PayStateHolder

/**
 * 服务定位器，统一管理网络服务实例的获取。
 * 每次调用动态从 PayState 获取网络实例。
 */
object ServiceLocator {
    @JvmField
    val instance = this

    /**
     * 获取指定接口的服务代理实例
     *
     * @param serviceClass 接口类
     * @return 接口代理实例
     */
    fun <T> getService(serviceClass: Class<T>): T {
        // Read again on every call, so a state set later is picked up; throws while there is no
        // state or no network instance.
        val retrofit = PayStateHolder.get()?.retrofit
            ?: throw IllegalStateException("支付初始化错误，请初始化网络模块")
        return retrofit.create(serviceClass)
    }
}
