package app.init

import android.content.Context
import app.net.sign.NetConfig
import app.net.sign.NetFacade
import app.settings.ServerSettings
import com.dravarix.lib.dorbelix.net.AppNetClient

/**
 * Starts the network facade with the app's NetConfig, then gives the game SDK (dorbelix) its
 * Retrofit client.
 */
class GameSdkInitializer {

    fun initSdk(production: Boolean, context: Context, config: NetConfig) {
        config.releaseMode = production
        config.hostName = ServerSettings.baseUrl()
        NetFacade.init(context, config)
        AppNetClient.init(NetFacade.createRetrofit(ServerRequestProvider()))
    }
}
