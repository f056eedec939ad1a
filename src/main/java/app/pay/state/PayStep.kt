/*
 * Called with a PayParam at each payment step.
 */
package app.pay.state

/** 支付步骤监听 */
interface PayStep {
    fun onStep(param: PayParam)
}
