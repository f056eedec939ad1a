package app.net.sign

/**
 * Client identification strings; the default DefaultClientInfo returns empty strings.
 */
interface ClientInfo  {
    val deviceTag: String//设备型号

    val appTag: String//应用名和版本号

    val channelTag: String//渠道标记
}
