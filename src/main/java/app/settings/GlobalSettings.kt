package app.settings

/**
 * 全局设置
 *
 */
object GlobalSettings {
    private var value: String? = null

    @JvmStatic
    fun getValue(): String? = value

    @JvmStatic
    fun setValue(value: String?) {
        this.value = value
    }
}
