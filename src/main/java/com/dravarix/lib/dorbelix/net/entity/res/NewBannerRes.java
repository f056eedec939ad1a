/*
 * Describes one banner: ids, an image address, a link with its type, location and location code, a
 * display rule, a version name and a GameInfo. Each field is public and also has a getter and
 * setter that store or return it unchanged, so reads through either route see the same value.
 * getGameInfo returns the very GameInfo object that was set, with no copy, so changes to that
 * object show through the banner.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import com.dravarix.lib.dorbelix.net.entity.GameInfo;

public class NewBannerRes {
    public String clickId;
    public GameInfo gameInfo;
    public String id;
    public String imageUrl;
    public String linkLocation;
    /**
     * linkType and showRule default to 0, and the strings and gameInfo default to null, when never
     * set.
     */
    public int linkType;
    public String linkUrl;
    public String locationCode;
    public String name;
    public int showRule;
    public String versionName;

    public String getClickId() {
        return clickId;
    }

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
