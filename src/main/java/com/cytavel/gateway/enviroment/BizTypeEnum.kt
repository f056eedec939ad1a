/*
 * Lists business types, each paired with a lowercase string code; the code for SWITCHPOWER is
 * switch rather than its own name.
 */
package com.cytavel.gateway.enviroment

enum class BizTypeEnum(val bizType: String) {
    AUTH("auth"),
    PLATFORM("platform"),
    MARKETING("marketing"),
    BUS("bus"),
    MOMENTS("moments"),
    EVEHICLE("evehicle"),
    SWITCHPOWER("switch"),
    BIKE("bike"),
    TAXI("taxi"),
    HITCH("hitch"),
    EBIKE("ebike"),
    FINANCE("finance"),
    TRADE("trade"),
    TRAIN("train"),
    SLIDECAPTCHA("slidecaptcha")
}
