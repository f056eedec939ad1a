/*
 * Process-wide singleton holding the application context and default-built update configuration
 * objects. Of these, only the context can change, and only through init.
 */
package app.update

import android.annotation.SuppressLint
import android.content.Context
import com.cytavel.versionupdate.init.config.CustomUIConfig
import com.cytavel.versionupdate.init.config.DefaultUpdateUIConfig

@SuppressLint("StaticFieldLeak")
object UpdateConfigHolder {
    var appContext: Context? = null
        private set
    var updateConfig: UpdateConfig = UpdateConfig()
        private set

    var defaultUIConfig: DefaultUpdateUIConfig = DefaultUpdateUIConfig()//使用默认UI，相关参数配置
        private set

    var customUIConfig: CustomUIConfig = CustomUIConfig()//自定义UI相关参数设置
        private set

    fun init(context: Context) {
        // Stores the application context rather than the caller's context, so a passed Activity is
        // not retained.
        appContext = context.applicationContext
    }
}
