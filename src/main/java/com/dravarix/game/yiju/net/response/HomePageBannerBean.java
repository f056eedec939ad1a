package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

/**
 * Banner entry with a name, an image URL, jump and banner type codes, a link URL and a GameInfo
 * that stays null until set.
 */
public class HomePageBannerBean {
    public String name;
    public String bannerUrl;
    public int jumpType;
    public String linkUrl;
    public int bannerType ;
    public GameInfo gameInfo;
}
