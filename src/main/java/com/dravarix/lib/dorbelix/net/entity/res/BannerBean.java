package com.dravarix.lib.dorbelix.net.entity.res;

import com.dravarix.lib.dorbelix.net.entity.GameInfo;

/**
 * banner bean
 */

public class BannerBean {
    /**
     * banner 类型
     */
    public int bannerType;
    /**
     * banner 地址
     */
    public String bannerUrl;
    /**
     * linkUrl 跳转地址
     */
    public String linkUrl;
    /**
     * 跳转类型
     */
    public int jumpType;
    /**
     * 备用名字
     */
    public String name;
    /**
     * 游戏详情
     */
    public GameInfo gameInfo;


}
