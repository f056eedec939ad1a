/*
 * Supplies a base URL and optional retry state for each provider. onRequestFailed posts to the
 * main thread. There, if the network is connected and failoverActive is still false, it sets the
 * flag and calls retryRequest, so later failures skip the retry.
 */
package app.net.sign

import android.os.Handler
import android.os.Looper
import app.util.NetworkState

/**
 * 使用方需实现，否则网络模块会使用默认的DefaultProvider
 */
abstract class RequestProvider {
    abstract val baseUrl: String

    // 非空且enabled与全局cryptoEnabled不同时，为该provider单独创建OkHttpClient
    open val retryState: RetryState?
        get() = null

    @Volatile private var failoverActive = false

    abstract fun retryRequest()

    @Synchronized
    fun onRequestFailed(failedUrl: String) {
        mainHandler.post {
            if (NetworkState(NetCore.context).isConnected()) {
                if (failoverActive) {
                    return@post
                }
                failoverActive = true
                retryRequest()
            }
        }
    }

    private val mainHandler: Handler = Handler(Looper.getMainLooper())


    class RetryState {
        var enabled = true
    }
}
