/*
 * Public fields for one gift: id, pack name, integer status, description, code, address and
 * exchange route.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameGiftInfo {
    public String giftId;
    public String giftPackName;
    public int status;
    public String giftDesc;
    public String giftCode;
    public String giftUrl;
    public String giftExchangeRoad;
}
