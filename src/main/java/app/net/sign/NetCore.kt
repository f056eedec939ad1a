/*
 * Holds the networking state shared by the app and builds Retrofit instances from it. init must
 * run first: it stores the config and the application context, creates the SecureParams, registers
 * the configured call listener and builds the shared OkHttpClient, and createRetrofit and the
 * interceptors all read these. createRetrofit picks either that shared client or one alternate
 * client whose crypto flag is the opposite of the global one. It also sets a placeholder base URL
 * that LoggingInterceptor later replaces.
 */
package app.net.sign

import android.annotation.SuppressLint
import android.content.Context
import network.cache.CacheInterceptor
import net.rentarex.params.ParamsInjector
import app.net.util.VersionUtils
import app.security.signing.SecureParams
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import okhttp3.Cache
import okhttp3.EventListener
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit

/**
 * 只能通过NetFacade访问
 */
@SuppressLint("StaticFieldLeak")
internal object NetCore {

    @JvmField val instance = this


    lateinit var config: NetConfig
    lateinit var okHttpClient: OkHttpClient
    lateinit var requestCrypto: SecureParams
    lateinit var context: Context
    val eventListenerDelegate = EventListenerDelegate()
    var logEnabled = false
    val callListeners = CopyOnWriteArrayList<HttpEventListener?>()
    private var cryptoClient: OkHttpClient? = null
    private var netCache: Cache? = null

    fun init(context: Context, config: NetConfig) {
        this.config = config
        this.context = context.applicationContext
        // requestCrypto must exist before createOkHttpClient runs, because the cache and crypto
        // interceptors are built with it. config and context are needed there too.
        requestCrypto = SecureParams(context.assets,
                config.releaseMode)
        callListeners.add(config.callListener)
        logEnabled = !config.releaseMode
        // Cleared so that an alternate client built under an earlier config is not reused after
        // init runs again.
        cryptoClient = null
        okHttpClient = createOkHttpClient(logEnabled, config.okHttpClient,
                config.cryptoEnabled, config.cacheEnabled)
        ParamsInjector.init(context.applicationContext)
    }


    val versionName: String get() = VersionUtils.getSplitBarVersionName(context)

    fun resolveProvider(provider: RequestProvider?): RequestProvider {
        return provider ?: DefaultProvider()
    }

    fun addEventListener(eventListener: EventListener) {
        eventListenerDelegate.delegate = eventListener
    }

    fun addCallListener(callListener: HttpEventListener) {
        callListeners.add(callListener)
    }

    fun createRetrofit(provider: RequestProvider?): Retrofit {
        val resolvedProvider = resolveProvider(provider)
        var client = okHttpClient
        val retryState = resolvedProvider.retryState
        // A differing flag uses a separate client, built once and then reused. Otherwise the shared
        // okHttpClient is reused.
        if (retryState != null && retryState.enabled != config.cryptoEnabled) {// 加密方案与全局配置不同，单独创建OkHttpClient
            client = cryptoClient ?: createOkHttpClient(logEnabled, config.okHttpClient,
                    retryState.enabled, config.cacheEnabled).also { cryptoClient = it }
        }
        return Retrofit.Builder()
                //用于占位，必须设置；请求时由拦截器替换为provider的baseUrl
                .baseUrl("http://base/")
                .client(client)
                .addCallAdapterFactory(CoroutineCallAdapterFactory())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(
                    SignConverterFactory.create(
                        resolvedProvider,
                        config.clientInfo
                    )
                )
                .build()
    }


    private fun createOkHttpClient(logging: Boolean, base: OkHttpClient?,
                                   crypto: Boolean,
                                   cacheEnabled: Boolean): OkHttpClient {
        // Starts from a copy of the supplied client's settings when one is given, but the timeouts
        // and the event listener set here replace its own.
        val builder = base?.newBuilder() ?: OkHttpClient.Builder()
        builder.connectTimeout(10, TimeUnit.SECONDS).readTimeout(10, TimeUnit.SECONDS)
                .eventListener(eventListenerDelegate)
        val interIterator = config.interceptors.iterator()
        while (interIterator.hasNext()) { // 增加配置的自定义拦截器
            val interceptor = interIterator.next()
            builder.addInterceptor(interceptor)
        }
        // Application interceptors run in this order: config.interceptors, LoggingInterceptor,
        // CacheInterceptor when caching is on, SignInterceptor, CryptoInterceptor, then
        // config.networkInterceptors, which are also added with addInterceptor.
        builder.addInterceptor(LoggingInterceptor(logging))
        if (cacheEnabled) {
            // 10L * 1024 * 1024 is 10,485,760 bytes. netCache keeps one Cache object shared by the
            // main and alternate clients, so both use the same net_cache directory.
            val cache = netCache ?: Cache(File(context.cacheDir, "net_cache"), 10L * 1024 * 1024)
                    .also { netCache = it }
            builder.cache(cache)
                    //增加使用缓存拦截器
                    .addInterceptor(CacheInterceptor(cache, requestCrypto))
        }
        builder.addInterceptor(SignInterceptor()).addInterceptor(
                CryptoInterceptor(
                        context,
                        config.secretUrl,
                        requestCrypto,
                        crypto
                )
        )

        val netInterceptorIterator = config.networkInterceptors.iterator()
        while (netInterceptorIterator.hasNext()) { // 增加配置的自定义拦截器
            val interceptor = netInterceptorIterator.next()
            builder.addInterceptor(interceptor)
        }
        return builder.build()
    }


    class DefaultProvider : RequestProvider() {
        override val baseUrl: String
            get() = config.hostName

        override fun retryRequest() {
            //do nothing
        }
    }


}
