package app.pay.state

/**
 * PayState 持有器，单例模式，用于在支付模块内传递 PayState 实例
 */
object PayStateHolder {
    @JvmField
    val instance = this

    /**
     * Null until set is called; set(null) clears the held state.
     */
    var payState: PayState? = null

    /** the host's pay configuration: the held PayState */
    val appConfig: PayState?
        get() = payState

    fun set(state: PayState?) {
        payState = state
    }

    fun get(): PayState? {
        return payState
    }
}
