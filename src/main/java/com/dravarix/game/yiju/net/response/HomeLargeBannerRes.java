/*
 * Holds the same fields as GetHomeAdRes plus an int limitRule, all of them public with no
 * accessors.
 */
package com.dravarix.game.yiju.net.response;

/**
 * 首页大banner
 */
public class HomeLargeBannerRes {
    public String scheduleId;
    public String scheduleName;
    public String imageUrl;
    //	游戏跳转，存游戏id
    public String linkGame;
    //	模块ID
    public String linkLocation;
    //	跳转类型
    public int linkType;
    public String linkUrl;
    /*点击限制规则*/
    public int limitRule;
    /**
     * 是否启用
     */
    public boolean enableLink;
}
