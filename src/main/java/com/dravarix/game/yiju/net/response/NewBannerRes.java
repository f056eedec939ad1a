/*
 * Banner entry for a location code, carrying an image, a link type with its URL and module
 * targets, an int show rule, a GameInfo and a clickId of the kind BannerClickReq carries. It has
 * eleven public fields, and every one also has a getter and a setter, so direct field access and
 * the accessors reach the same values. Nothing here initializes any field, so each object field
 * stays null and each int stays 0 until the field is set.
 */
package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

public class NewBannerRes {
    public String id;
    /*版本名称*/
    public String versionName;
    /*广告名称*/
    public String name;
    /*广告位置编码*/
    public String locationCode;
    /*跳转类型*/
    public int linkType;
    /*是否显示*/
    public int showRule;
    /*跳转链接*/
    public String linkUrl;
    /*跳转模块*/
    public String linkLocation;
    /*图片地址*/
    public String imageUrl;
    /*所跳转游戏*/
    public GameInfo gameInfo;
    /*banner 点击ID*/
    public String clickId;

    /**
     * The accessors follow in alphabetical order and just mirror the public fields; writing a
     * field directly has the same effect as calling its setter.
     */
    public String getClickId() {
        return clickId;
    }

    /**
     * Returns null when no game has been set, since nothing in this class initializes gameInfo.
     */
    public GameInfo getGameInfo() {
        return gameInfo;
    }

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getLinkLocation() {
        return linkLocation;
    }

    public int getLinkType() {
        return linkType;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getLocationCode() {
        return locationCode;
    }

    public String getName() {
        return name;
    }

    public int getShowRule() {
        return showRule;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setClickId(String clickId) {
        this.clickId = clickId;
    }

    public void setGameInfo(GameInfo gameInfo) {
        this.gameInfo = gameInfo;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setLinkLocation(String linkLocation) {
        this.linkLocation = linkLocation;
    }

    public void setLinkType(int linkType) {
        this.linkType = linkType;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setLocationCode(String locationCode) {
        this.locationCode = locationCode;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setShowRule(int showRule) {
        this.showRule = showRule;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }
}
