package app.pay.state

/**
 * PayState 持有器，单例模式，用于在支付模块内传递 PayState 实例
 */
object PayStateHolder {
    /**
     * Null until set is called; set(null) clears the held state.
     */
    private var payState: PayState? = null

    @JvmStatic
    fun set(state: PayState?) {
        payState = state
    }

    @JvmStatic
    fun get(): PayState? {
        return payState
    }
}
