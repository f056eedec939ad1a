package app.pay.state

/** 支付事件 */
interface PayEvent
