package app.pay.state

/** 支付参数 */
interface PayParam
