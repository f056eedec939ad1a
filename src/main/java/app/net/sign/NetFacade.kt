/*
 * Public entry to the internal NetCore that forwards both calls to it. init must run before
 * createRetrofit.
 */
package app.net.sign

import android.annotation.SuppressLint
import android.content.Context
import retrofit2.Retrofit

@SuppressLint("StaticFieldLeak")
object NetFacade {

    fun init(context: Context, config: NetConfig) {
        NetCore.init(context, config)
    }


    @JvmStatic
    fun createRetrofit(provider: RequestProvider): Retrofit {
        return NetCore.createRetrofit(provider)
    }


}
