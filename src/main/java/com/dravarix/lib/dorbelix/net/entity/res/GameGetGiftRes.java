package com.dravarix.lib.dorbelix.net.entity.res;

/**
 * 可以直接展示的礼包信息
 */
public class GameGetGiftRes {
    // 主展示字段
    public String showDesc;
    // 礼包码
    public String giftCode;
}
