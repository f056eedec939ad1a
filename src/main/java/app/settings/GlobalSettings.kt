/*
 * Process-wide nullable string; @JvmStatic gives Java callers a static getter and setter.
 */
package app.settings

/**
 * 全局设置
 *
 */
object GlobalSettings {
    @JvmStatic
    var value: String? = null
}
