/*
 * Single-method callback interface, so a Kotlin lambda can implement it.
 */
package app.deviceid.oaid

fun interface OaidListener {
    /**
     * 结果回调，如果回调的oaid为空或为null，说明没有oaid
     */
    fun onOaid(oaid: String?)
}
