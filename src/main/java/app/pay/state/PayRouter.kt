package app.pay.state

/** 支付路由配置 */
class PayRouter {
    /** set by the host: the payment belongs to the taxi business */
    var taxi: Boolean = false

    /** set by the host: the route only records the payment and opens no agreement */
    var virtualRouter: Boolean = false

    fun isTaxi(): Boolean = taxi

    fun resolveRoute(): PayRouteResult {
        val virtual = virtualRouter
        return object : PayRouteResult {
            override fun isVirtualRouter(): Boolean = virtual
        }
    }

    /**
     * An empty companion still lets extensions be declared on PayRouter.Companion.
     */
    companion object
}
