package app.pay.state

/** 定位信息 */
interface LocationInfo {
    /**
     * City name and code are read-only and non-null.
     */
    val cityName: String
    val cityCode: String
}
