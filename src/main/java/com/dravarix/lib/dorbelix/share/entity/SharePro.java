/*
 * Holds the parameters of one share request as public fields that Jackson can fill from JSON,
 * skipping keys it does not know. toShareInfo copies every field except sourceType into a new
 * ShareInfo and builds a combined share text from title, content and image. sourceType stays here
 * and is read through getSourceType.
 */
package com.dravarix.lib.dorbelix.share.entity;

import com.talrelia.ckshare.ShareInfo;

import org.codehaus.jackson.annotate.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class SharePro implements Serializable {
    public String channel;
    public String targetUrl;
    public int shareType;
    public String title;
    public String content;
    public String image;
    public String extra;
    public String path;
    public String description;
    public String link;
    /**
     * Not copied by toShareInfo, so a caller that needs it reads it here.
     */
    public int sourceType;

    public SharePro() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public String getLink() {
        return link;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPath() {
        return path;
    }

    public int getShareType() {
        return shareType;
    }

    public String getChannel() {
        return channel;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }

    public String getTitle() {
        return title;
    }

    public ShareInfo toShareInfo() {
        ShareInfo info = new ShareInfo();
        info.setTitle(getTitle());
        info.setContent(getContent());
        info.setImage(getImage());
        info.setDescription(getDescription());
        // Joins the title and content with a semicolon, then appends the image with no separator;
        // a null part becomes the text "null" through string concatenation, so title "A", content
        // "B" and image null give "A;Bnull".
        info.setShareText(getTitle() + ";" + getContent() + getImage());
        info.setLink(getLink());
        info.setTargetUrl(getTargetUrl());
        info.setChannel(getChannel());
        // The ShareInfo gets the same field references, so the two objects share these values.
        info.setExtra(getExtra());
        info.setPath(getPath());
        info.setShareType(getShareType());
        return info;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getSourceType() {
        return sourceType;
    }

    public String getExtra() {
        return extra;
    }
}
