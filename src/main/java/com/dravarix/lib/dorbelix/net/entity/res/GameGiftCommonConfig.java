/*
 * Holds one public string, a common gift icon address.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

public class GameGiftCommonConfig {
    // 通用礼包图标
    public String giftIcon;
}
