package app.init

import app.net.sign.RequestProvider
import app.settings.ServerSettings

/**
 * Sends the app's API calls to the server base URL of [ServerSettings].
 */
class ServerRequestProvider : RequestProvider() {
    override val baseUrl: String
        get() = ServerSettings.baseUrl()

    override fun retryRequest() {
    }
}
