package app.pay.state

/** 路由解析结果 */
interface PayRouteResult {
    fun isVirtualRouter(): Boolean
}

/** no route (no pay state or no router) is not a virtual one */
fun PayRouteResult?.isVirtualRouter(): Boolean = this?.isVirtualRouter() ?: false
