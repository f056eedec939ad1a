package com.dravarix.game.yiju.net.response;

/**
 * Home ad entry holding schedule id and name, an image URL, link fields with an int linkType, and
 * an enableLink flag.
 */
public class GetHomeAdRes {
    public String scheduleId;
    public String scheduleName;
    public String imageUrl;
    //游戏跳转，存游戏id
    public String linkGame;
    //模块ID
    public String linkLocation;
    //跳转类型
    public int linkType;
    public String linkUrl;
    public boolean enableLink;
}
