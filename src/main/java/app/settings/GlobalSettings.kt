package app.settings

/**
 * 全局设置
 *
 */
object GlobalSettings {
    var value: String? = null
}
