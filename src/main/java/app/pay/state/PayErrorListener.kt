/*
 * Receives an error message from the pay module.
 */
package app.pay.state

/** 支付错误监听 */
interface PayErrorListener {
    fun onError(msg: String)
}
