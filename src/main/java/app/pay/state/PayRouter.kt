package app.pay.state

/** 支付路由配置 */
class PayRouter {
    fun resolveRoute(): PayRouteResult {
        throw NullPointerException()
    }

    /**
     * An empty companion still lets extensions be declared on PayRouter.Companion.
     */
    companion object
}
