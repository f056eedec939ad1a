/*
 * Plain holder for an item's link, name, numeric grant type and icon address; the getters and
 * setters only store and return the fields, which are also public.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import java.io.Serializable;

/**
 * Serializable works here because each field is a String or an int.
 */
public class ActivityWaresRes implements Serializable {
    public String csLinkUrl;
    public String goodsName;
    public int grantType;
    public String iconUrl;

    public String getCsLinkUrl() {
        return csLinkUrl;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public int getGrantType() {
        return grantType;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setCsLinkUrl(String csLinkUrl) {
        this.csLinkUrl = csLinkUrl;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setGrantType(int grantType) {
        this.grantType = grantType;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
