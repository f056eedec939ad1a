package app.pay.state

/** 路由解析结果 */
interface PayRouteResult
