/*
 * Plain holder for three city strings, nested in the ad query request; all three start null.
 */
package com.dravarix.lib.dorbelix.net.entity.req;

public class GameCityReq {
    public String adCode;
    public String cityCode;
    public String cityName;
}
