/*
 * Configures the version-update module with the app's system code and a Retrofit built by
 * NetFacade. That Retrofit targets the module's gateway for "pro" and the given env.
 * UpdateConfigHolder is then initialized with the same context.
 */
package app.init

import android.content.Context
import app.net.sign.NetFacade
import app.net.sign.RequestProvider
import app.update.UpdateConfigHolder
import com.cytavel.versionupdate.HelloAppUpdate
import com.cytavel.versionupdate.init.config.AppUpdateConfig
import com.cytavel.versionupdate.init.config.IAppInfo
import com.dravarix.game.yiju.App

/**
 * Starts the version-update module (HelloAppUpdate): its checks go through the network facade to
 * the update gateway of the given environment.
 */
class AppUpdateInitializer {

    fun init(production: Boolean, context: Context, env: String) {
        val config = AppUpdateConfig()
        config.appInfo = object : IAppInfo {
            // Read from App.container on each access; the source, ad, city code and city guid
            // fields are always null.
            override val systemCode: String? get() = App.container.systemCode
            override val sourceId: String? get() = null
            override val adCode: String? get() = null
            override val cityCode: String? get() = null
            override val cityGuid: String? get() = null
        }
        // NetFacade must already be initialized, so GameSdkInitializer runs first.
        config.retrofit = NetFacade.createRetrofit(GatewayProvider(env))
        HelloAppUpdate.init(context, config)
        UpdateConfigHolder.init(context)
    }

    /**
     * Its base URL always uses "pro" with the env passed in; retryRequest does nothing.
     */
    class GatewayProvider(private val env: String) : RequestProvider() {
        override val baseUrl: String
            get() = HelloAppUpdate.getGatewayUrl("pro", env)

        override fun retryRequest() {
        }
    }
}
