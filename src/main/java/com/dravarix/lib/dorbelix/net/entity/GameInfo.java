/*
 * Carries one game's launch data (URLs, ids, display text, reward strings, token, screen
 * orientation, package details) as public fields with matching getters and setters. Because it
 * implements Parcelable, it can be flattened into a Parcel and rebuilt from one. writeToParcel and
 * the Parcel constructor must handle the same fields in the same order. CREATOR ties the Parcel
 * constructor to the Android Parcelable machinery.
 */
package com.dravarix.lib.dorbelix.net.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GameInfo implements Parcelable {

    public String gameUrl = "";
    public String gameId = "";
    public String shareUrl = "";
    public String title = "";
    public String content = "";
    public String icon = "";
    public String banner = "";
    public String reward = "";
    public String gameName = "";
    public String token = "";

    public int age = 0;// 用户年龄
    public int source = 0;

    public boolean verticalScreen = true;

    /**
     * Held as a String with "0" as its default, not as an int or boolean, and parcelled with
     * writeString like the text fields.
     */
    public String newbie = "0";

    /**
     * These four fields have no initializer, unlike the "" defaults above. They are null on a new
     * object, and their getters return null until a setter runs.
     */
    public String packageVersion;
    public String packageZipUrl;
    public String sessionId;
    public String identifying;

    public String gdtReward = "";

    public int getAge() {
        return age;
    }

    public String getBanner() {
        return banner;
    }

    public String getContent() {
        return content;
    }

    public String getGameId() {
        return gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public String getGameUrl() {
        return gameUrl;
    }

    public String getGdtReward() {
        return gdtReward;
    }

    public String getIcon() {
        return icon;
    }

    public String getIdentifying() {
        return identifying;
    }

    public String getNewbie() {
        return newbie;
    }

    public String getPackageVersion() {
        return packageVersion;
    }

    public String getPackageZipUrl() {
        return packageZipUrl;
    }

    public String getReward() {
        return reward;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public int getSource() {
        return source;
    }

    public String getTitle() {
        return title;
    }

    public String getToken() {
        return token;
    }

    public boolean isVerticalScreen() {
        return verticalScreen;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setGameId(String gameId) {
        this.gameId = gameId;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public void setGameUrl(String gameUrl) {
        this.gameUrl = gameUrl;
    }

    public void setGdtReward(String gdtReward) {
        this.gdtReward = gdtReward;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setIdentifying(String identifying) {
        this.identifying = identifying;
    }

    public void setNewbie(String newbie) {
        this.newbie = newbie;
    }

    public void setPackageVersion(String packageVersion) {
        this.packageVersion = packageVersion;
    }

    public void setPackageZipUrl(String packageZipUrl) {
        this.packageZipUrl = packageZipUrl;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public void setSource(int source) {
        this.source = source;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVerticalScreen(boolean verticalScreen) {
        this.verticalScreen = verticalScreen;
    }

    /**
     * Returns 0 because no field holds a file descriptor; the class writes only strings, ints and
     * one byte.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes 19 values in a fixed order: ten strings, two ints, one byte, then six strings. The
     * Parcel constructor reads positionally. If a field is added, removed or moved on only one
     * side, every later value lands in the wrong field or is read as the wrong type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.gameUrl);
        dest.writeString(this.gameId);
        dest.writeString(this.shareUrl);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.icon);
        dest.writeString(this.banner);
        dest.writeString(this.reward);
        dest.writeString(this.gameName);
        dest.writeString(this.token);
        dest.writeInt(this.age);
        dest.writeInt(this.source);
        // The boolean goes out as a byte, 1 for true and 0 for false. The reader treats any
        // non-zero byte as true.
        dest.writeByte(this.verticalScreen ? (byte) 1 : (byte) 0);
        dest.writeString(this.newbie);
        dest.writeString(this.packageVersion);
        dest.writeString(this.packageZipUrl);
        dest.writeString(this.sessionId);
        dest.writeString(this.identifying);
        dest.writeString(this.gdtReward);
    }

    /**
     * Leaves every field at its declared default: empty strings, 0, true, "0" for newbie, and null
     * for the four package and session fields.
     */
    public GameInfo() {
    }

    /**
     * Reads back in exactly the order writeToParcel wrote. A string written as null comes back as
     * null, so the "" defaults are not restored for such fields. For example, a gameUrl that was
     * set to null before writing is still null after reading.
     */
    public GameInfo(Parcel in) {
        this.gameUrl = in.readString();
        this.gameId = in.readString();
        this.shareUrl = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.icon = in.readString();
        this.banner = in.readString();
        this.reward = in.readString();
        this.gameName = in.readString();
        this.token = in.readString();
        this.age = in.readInt();
        this.source = in.readInt();
        this.verticalScreen = in.readByte() != 0;
        this.newbie = in.readString();
        this.packageVersion = in.readString();
        this.packageZipUrl = in.readString();
        this.sessionId = in.readString();
        this.identifying = in.readString();
        this.gdtReward = in.readString();
    }

    /**
     * Android uses this static field to rebuild instances. createFromParcel delegates to the
     * Parcel constructor, and newArray returns an array of the requested size with every slot
     * null.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel source) {
            return new GameInfo(source);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };
}
