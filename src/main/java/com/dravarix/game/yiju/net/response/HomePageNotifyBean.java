package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

/**
 * Player notice entry with type and jump codes, a title, a note, a link URL and a related
 * GameInfo.
 */
public class HomePageNotifyBean {
    /*玩家信息业务id*/
    public int notifyType;
    /*玩家信息标题*/
    public String name;
    public String note;
    //跳转模块类型
    public int jumpType;
    //链接地址
    public String linkUrl;
    //关联游戏信息
    public GameInfo gameInfo;
}
