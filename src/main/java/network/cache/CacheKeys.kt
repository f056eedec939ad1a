package network.cache

/**
 * 指定参与生成缓存key的请求参数
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class CacheKeys(val ignore: Boolean = false,val keys:Array<String> = [],val regexs:Array<String> = [])
