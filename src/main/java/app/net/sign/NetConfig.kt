package app.net.sign

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import java.util.ArrayList

/**
 * NetCore keeps this instance. signEnabled, systemCode and hostName are read on each request, the
 * rest only when a client is built.
 */
class NetConfig {

    /**
     * When true, secretUrl must be non-empty, or building the client throws.
     */
    var cryptoEnabled = false//动态密钥加密

    ///////////////////////////////////
    // 以下为动态密钥加密方案所需要参数
    ///////////////////////////////////
    var secretUrl = ""        //每个项目都可能不一样
    var systemCode = "62"

    var signEnabled = true//签名

    var releaseMode = true//发布模式

    var hostName = ""//host ，用于reqeust未提供时

    /** __sysTag of every request; Java reads it as getSysTag() */
    @get:JvmName("getSysTag")
    var systemTag: String? = null

    var token: String? = null//该值暂时不作处理

    /** option 其他项目配置 */
    var clientInfo: ClientInfo = DefaultClientInfo()

    var callListener: HttpEventListener? = null //OkHttp请求结果分析，搜集异常

    var eventListener: EventReporter? = null

    var okHttpClient: OkHttpClient? = null// 可为空，默认使用自定义的
    /** 额外的拦截器，添加在内置拦截器之后 */
    var networkInterceptors: MutableList<Interceptor> = ArrayList()
    /** 额外的拦截器，添加在内置拦截器之前 */
    var interceptors: MutableList<Interceptor> = ArrayList()

    var cacheEnabled = true//是否启用缓存

    class DefaultClientInfo : ClientInfo {
        override val deviceTag get() = ""
        override val appTag get() = ""
        override val channelTag get() = ""
    }
}
