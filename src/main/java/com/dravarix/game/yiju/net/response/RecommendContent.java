/*
 * Serializable target of a recommendation: an int contentType plus a game app id, a GameInfo, a
 * link URL and a tag id, each with a plain getter and setter. contentType defaults to 0 when
 * unset, and the object fields stay null until set.
 */
package com.dravarix.game.yiju.net.response;

import com.dravarix.game.yiju.net.GameInfo;

import java.io.Serializable;

public class RecommendContent implements Serializable {


    public int contentType;
    public String gameAppId;

    /**
     * Typed as GameInfo despite the DTO in its name, so it holds the Parcelable game model rather
     * than a GameInfoDTO.
     */
    public GameInfo gameInfoDTO;

    public String linkUrl;

    public String tagId;

    public int getContentType() {
        return contentType;
    }

    public String getGameAppId() {
        return gameAppId;
    }

    public GameInfo getGameInfoDTO() {
        return gameInfoDTO;
    }

    public String getLinkUrl() {
        return linkUrl;
    }

    public String getTagId() {
        return tagId;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setGameAppId(String gameAppId) {
        this.gameAppId = gameAppId;
    }

    public void setGameInfoDTO(GameInfo gameInfoDTO) {
        this.gameInfoDTO = gameInfoDTO;
    }

    public void setLinkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    public void setTagId(String tagId) {
        this.tagId = tagId;
    }
}
