package app.init

import android.content.Context
import app.net.sign.NetFacade
import com.dravarix.game.yiju.net.AppGameNetClient
import com.dravarix.game.yiju.utils.RequestInterceptor
import okhttp3.OkHttpClient

/**
 * Gives the app's portal API client its Retrofit; the network facade is already started by
 * GameSdkInitializer. The portal client runs RequestInterceptor first, so riskControlData is in
 * the request JSON before it is signed and encrypted.
 */
class ApiClientInitializer {

    fun initNetwork(context: Context) {
        val retrofit = NetFacade.createRetrofit(ServerRequestProvider())
        val client = (retrofit.callFactory() as OkHttpClient).newBuilder()
        client.interceptors().add(0, RequestInterceptor(context))
        val portal = retrofit.newBuilder().client(client.build()).build()
        AppGameNetClient.init(portal)
        RequestInterceptor.RetrofitHolder.init(portal)
    }
}
