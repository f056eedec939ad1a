/*
 * Serializable recommendation entry pairing a display title, an image URL and a needLogin flag
 * with a RecommendContent, each reachable through a plain getter and setter. needLogin is a
 * primitive boolean, so it reads false when unset, while content and the strings stay null.
 */
package com.dravarix.game.yiju.net.response;

import java.io.Serializable;

public class RecommendBean implements Serializable {


    public RecommendContent content;

    public String imageUrl;

    public boolean needLogin;

    public String showTitle;

    public RecommendContent getContent() {
        return content;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getShowTitle() {
        return showTitle;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }

    public void setContent(RecommendContent content) {
        this.content = content;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNeedLogin(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public void setShowTitle(String showTitle) {
        this.showTitle = showTitle;
    }
}
