package app.init

import android.content.Context
import app.net.sign.NetFacade
import app.net.sign.RequestProvider
import app.pay.state.PayEvent
import app.pay.state.PayState
import pay.cashier.CashierLauncher

class ShareSdkInitializer {

    /**
     * Builds a new Retrofit instance on every call before starting the cashier.
     */
    fun initSdk(production: Boolean, context: Context) {
        // 初始化参数
        val initParams = PayState()

        initParams.merchantId = "2.1.0"
        initParams.payEvent = NoOpShareCallback()
        initParams.payToken = "M2"

        initParams.orderId = "YOUR_WECHAT_APP_ID"
        initParams.retrofit = NetFacade.createRetrofit(ApiEnvironmentConfig(production))
        CashierLauncher.start(context, initParams)
    }

    /**
     * Implements PayEvent with no members of its own.
     */
    class NoOpShareCallback : PayEvent

    class ApiEnvironmentConfig(private val production: Boolean) : RequestProvider() {

        /**
         * The system property server.url when set (the start command and tests point it at the
         * loopback stand-in); otherwise the production flag picks between the two base URLs.
         */
        override val baseUrl: String
            get() = System.getProperty("server.url")
                ?: if (production) "https://api.backend.example/api" else "https://fat-api.backend.example/api"

        /**
         * Does nothing, so a retry request has no effect here.
         */
        override fun retryRequest() {

        }
    }
}
