package app.pay.state

/**
 * PayState 持有器，单例模式，用于在支付模块内传递 PayState 实例
 */
class PayStateHolder {

    /** The held PayState, the same one the companion holds. */
    var payState: PayState?
        get() = Companion.payState
        set(value) {
            Companion.payState = value
        }

    companion object {
        @JvmField
        val instance = PayStateHolder()

        @JvmField
        val INSTANCE = instance

        /**
         * Null until set is called; set(null) clears the held state.
         */
        var payState: PayState? = null

        /** The pay configuration is the held PayState. */
        val appConfig: PayState?
            get() = payState

        @JvmStatic
        fun set(state: PayState?) {
            payState = state
        }

        @JvmStatic
        fun get(): PayState? {
            return payState
        }
    }
}
