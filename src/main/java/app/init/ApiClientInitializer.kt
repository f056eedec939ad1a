package app.init

import android.content.Context
import app.net.sign.NetFacade
import com.dravarix.game.yiju.net.AppGameNetClient

/**
 * Gives the app's portal API client its Retrofit; the network facade is already started by
 * GameSdkInitializer.
 */
class ApiClientInitializer {

    fun initNetwork(context: Context) {
        AppGameNetClient.init(NetFacade.createRetrofit(ServerRequestProvider()))
    }
}
