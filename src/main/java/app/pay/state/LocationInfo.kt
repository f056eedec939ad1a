package app.pay.state

/** 定位信息 */
interface LocationInfo {
    /**
     * City name and code are read-only and non-null.
     */
    val cityName: String
    val cityCode: String

    /** the area (district) code the pay server expects as adCode */
    val adCode: String
}
