/*
 * A mutable share payload with public fields, plain getters and setters; some setters store into
 * fields with other names, as their comments note. copy builds a new instance through the setters,
 * while clone is Object's shallow field copy. writeToParcel and the Parcel constructor write and
 * read the same sequence, so their field order must change together.
 */
package com.talrelia.ckshare;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * Share payload. Parceling carries the strings, shareType and flags. The image and thumbnail are
 * not written, so they are null on the reading side.
 */
public class ShareInfo  implements Parcelable, Cloneable{

    public String title;

    public String description;

    public String url;

    public String imageUrl;

    /**
     * Stays -1 until set; copy and parceling both carry it over.
     */
    public int shareType = -1;

    public String platformName;

    public String summary;
    public String extra;

    public String miniProgramPath;

    public String tag;

    public String pageId;
    public String appName;
    /**
     * clone, like copy, shares these Bitmap references instead of duplicating them.
     */
    public Bitmap image;
    public Bitmap thumbnail;
    /**
     * The instance flags that writeToParcel writes through this.flags, distinct from that method's
     * own flags parameter.
     */
    public int flags;
    public String targetUrl;
    public String content;
    public String channel;

    /**
     * The link QQ and Weibo open; without one, the shared page's address (imageUrl).
     */
    public String getTargetUrl() {
        // An empty string and null both fall back, so the result is null only when targetUrl is
        // empty and imageUrl is null.
        return TextUtils.isEmpty(targetUrl) ? imageUrl : targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    /**
     * The shared page's address, which the web page, video and mini-program shares send.
     */
    public void setImage(String image) {
        // Overloads setImage(Bitmap), so a bare null argument is ambiguous and needs a cast to
        // pick one.
        this.imageUrl = image;
    }

    /**
     * The text of a text share (sent as url).
     */
    public void setShareText(String shareText) {
        this.url = shareText;
    }

    /**
     * The thumbnail's address (kept in miniProgramPath, which the thumbnail loaders read).
     */
    public void setLink(String link) {
        this.miniProgramPath = link;
    }

    /**
     * The mini program's page path (kept in appName, which the mini-program share sends as path).
     */
    public void setPath(String path) {
        this.appName = path;
    }

    public void setShareType(int shareType) {
        this.shareType = shareType;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public String getUrl() {
        return this.url;
    }

    public String getDescription() {
        return this.description;
    }

    public String getExtra() {
        return this.extra;
    }

    public String getSummary() {
        return this.summary;
    }

    public int getShareType() {
        return this.shareType;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppName() {
        return appName;
    }

    public int getFlags() {
        return flags;
    }

    public String getPageId() {
        return this.pageId;
    }

    public Bitmap getImage() {
        return this.image;
    }

    public String getMiniProgramPath() {
        return this.miniProgramPath;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getTitle() {
        return this.title;
    }

    /**
     * Copies field by field through the setters. The Bitmaps are shared rather than duplicated.
     */
    public ShareInfo copy() {
        ShareInfo dto = new ShareInfo();
        dto.setTitle(this.getTitle());
        dto.setDescription(this.getDescription());
        dto.setUrl(this.getUrl());
        dto.setImageUrl(this.getImageUrl());
        dto.setShareType(this.getShareType());
        dto.setSummary(this.getSummary());
        dto.setExtra(this.getExtra());
        dto.setMiniProgramPath(this.getMiniProgramPath());
        // The Bitmap return type of getImage selects the setImage(Bitmap) overload here, not the
        // String one.
        dto.setImage(this.getImage());
        dto.setThumbnail(this.getThumbnail());
        dto.setTag(this.getTag());
        dto.setPageId(this.getPageId());
        dto.setAppName(this.getAppName());
        dto.setFlags(this.getFlags());
        dto.setPlatformName(this.getPlatformName());
        // Assigned straight from the fields; copying targetUrl directly keeps it empty, where
        // getTargetUrl would have substituted imageUrl.
        dto.targetUrl = targetUrl;
        dto.content = content;
        dto.channel = channel;
        return dto;
    }

    public ShareInfo() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads this int and discards it. Every later write must match a
        // read there one for one, in type and order.
        dest.writeInt(1111);
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.url);
        dest.writeInt(shareType);
        dest.writeString(this.platformName);
        dest.writeString(this.summary);
        dest.writeString(this.imageUrl);
        dest.writeString(this.miniProgramPath);
        dest.writeString(tag);
        dest.writeString(pageId);
        dest.writeString(appName);
        dest.writeInt(this.flags);
        dest.writeString(extra);
        dest.writeString(targetUrl);
        dest.writeString(content);
        dest.writeString(channel);
    }

    /**
     * A ClassLoaderCreator, so both the plain and the loader-taking createFromParcel lead to the
     * same constructor.
     */
    public static final Creator<ShareInfo> CREATOR = new ClassLoaderCreator<ShareInfo>() {
        @Override
        public ShareInfo[] newArray(int size) {
            return new ShareInfo[size];
        }

        @Override
        public ShareInfo createFromParcel(Parcel source) {
            return new ShareInfo(source, null);
        }

        @Override
        public ShareInfo createFromParcel(Parcel source, ClassLoader loader) {
            return new ShareInfo(source, loader);
        }
    };

    /**
     * The parcel must be positioned at the start of data written by writeToParcel, since the
     * fields are read back by position with no names.
     */
    public ShareInfo(Parcel in, ClassLoader loader) {
        // marker value written first by writeToParcel
        in.readInt();
        this.title = in.readString();
        this.description = in.readString();
        this.url = in.readString();
        // Ints and strings are read in the same interleaving as they were written; a misplaced
        // read would shift every later field.
        this.shareType = in.readInt();
        this.platformName = in.readString();
        this.summary = in.readString();
        this.imageUrl = in.readString();
        this.miniProgramPath = in.readString();
        tag = in.readString();
        pageId = in.readString();
        appName = in.readString();
        this.flags = in.readInt();
        extra = in.readString();
        targetUrl = in.readString();
        content = in.readString();
        channel = in.readString();
    }

    public void setTag(String tag) {
        this.tag = tag;
    }

    /**
     * Only kept in memory: copy and clone share it, and parceling drops it.
     */
    public void setImage(Bitmap image) {
        this.image = image;
    }

    public String getTag() {
        return this.tag;
    }

    public Bitmap getThumbnail() {
        return this.thumbnail;
    }

    public void setPlatformName(String platformName) {
        this.platformName = platformName;
    }

    /**
     * setPath writes this same field, so the two setters overwrite each other.
     */
    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    /**
     * setLink also writes this field, so whichever is called last wins.
     */
    public void setMiniProgramPath(String miniProgramPath) {
        this.miniProgramPath = miniProgramPath;
    }

    /**
     * setImage(String) writes this same field, and getTargetUrl falls back to it.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getPlatformName() {
        return this.platformName;
    }

    /**
     * Like image, kept only in memory and shared by copy.
     */
    public void setThumbnail(Bitmap thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setFlags(int flags) {
        this.flags = flags;
    }
}
