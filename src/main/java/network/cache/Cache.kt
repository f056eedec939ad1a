package network.cache

import java.util.concurrent.TimeUnit

/**
 * 标记请求的缓存配置：缓存时长、是否只使用缓存、命中缓存后是否仍然请求网络
 */
@Retention(AnnotationRetention.RUNTIME)
@Target(AnnotationTarget.FUNCTION)
annotation class Cache(val unit: TimeUnit = TimeUnit.MILLISECONDS, val maxCacheTime: Int, val cacheOnly:Boolean=false, val mustInvalidate:Boolean=false)
