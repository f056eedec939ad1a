/*
 * Game record passed between Android components as a Parcelable: the Parcel constructor and
 * writeToParcel handle the same fields in the same order, and CREATOR lets a Parcel rebuild single
 * instances or arrays. Each nullable Integer field travels as a presence byte, followed by its int
 * only when present, and verticalScreen travels as one byte. Adding, removing or reordering a
 * field means changing both methods together, or every later read shifts onto the wrong bytes.
 */
package com.dravarix.game.yiju.net;

import android.os.Parcel;
import android.os.Parcelable;

import com.dravarix.game.yiju.net.response.VideoInfo;

public class GameInfo implements Parcelable {

    public String guid;
    public String gameName;
    public int gameType;
    public String iconUrl;
    public String gameLink;
    public String note;
    public String developerGuid;
    public String developerName;
    public int playCount;
    public int weight;
    public String developerRewardId;
    public String packageVersion;
    public String packageZipUrl;
    public boolean verticalScreen;
    public Integer status;
    public float gameScore;
    public Integer gameFamily; //运营标签
    public Integer imgVideoType; //展示类型
    public VideoInfo videoInfo;
    public String imgVideoUrl;
    public String benefitDesc;
    public String apkPackage;
    public long packageVolume;
    public long updateTime;
    //下载进度
    public long progress;
    public int jhyGameFlag; // 是否是聚合游戏
    public String gdtReward;
    public int hot;
    public int recommend = 0;//推荐标签

    /**
     * Reads fields in exactly writeToParcel's order. recommend is read before hot, the reverse of
     * their declaration order.
     */
    public GameInfo(Parcel in) {
        guid = in.readString();
        gameName = in.readString();
        gameType = in.readInt();
        iconUrl = in.readString();
        gameLink = in.readString();
        note = in.readString();
        developerGuid = in.readString();
        developerName = in.readString();
        playCount = in.readInt();
        weight = in.readInt();
        developerRewardId = in.readString();
        packageVersion = in.readString();
        packageZipUrl = in.readString();
        verticalScreen = in.readByte() != 0;
        // A 0 presence byte means writeToParcel saw null and wrote no int, so no int is read here;
        // gameFamily and imgVideoType follow the same rule.
        if (in.readByte() == 0) {
            status = null;
        } else {
            status = in.readInt();
        }

        gameScore = in.readFloat();
        if (in.readByte() == 0) {
            gameFamily = null;
        } else {
            gameFamily = in.readInt();
        }
        if (in.readByte() == 0) {
            imgVideoType = null;
        } else {
            imgVideoType = in.readInt();
        }
        // Uses VideoInfo's class loader so the nested parcelable resolves; a videoInfo written as
        // null comes back null.
        videoInfo = in.readParcelable(VideoInfo.class.getClassLoader());
        imgVideoUrl = in.readString();
        benefitDesc = in.readString();
        apkPackage = in.readString();
        packageVolume = in.readLong();
        updateTime = in.readLong();
        progress = in.readLong();
        jhyGameFlag = in.readInt();
        gdtReward = in.readString();
        recommend = in.readInt();
        hot = in.readInt();
    }

    /**
     * Leaves object fields null, numeric fields 0 and verticalScreen false.
     */
    public GameInfo() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(guid);
        dest.writeString(gameName);
        dest.writeInt(gameType);
        dest.writeString(iconUrl);
        dest.writeString(gameLink);
        dest.writeString(note);
        dest.writeString(developerGuid);
        dest.writeString(developerName);
        dest.writeInt(playCount);
        dest.writeInt(weight);
        dest.writeString(developerRewardId);
        dest.writeString(packageVersion);
        dest.writeString(packageZipUrl);
        // Writes 1 for true and 0 for false; the constructor treats any nonzero byte as true.
        dest.writeByte((byte) (verticalScreen ? 1 : 0));
        // Example: a null status writes only byte 0, while a status of 5 writes byte 1 and then
        // int 5, and the constructor reads them back the same way.
        if (status == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(status);
        }

        dest.writeFloat(gameScore);
        if (gameFamily == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(gameFamily);
        }
        if (imgVideoType == null) {
            dest.writeByte((byte) (0));
        } else {
            dest.writeByte((byte) (1));
            dest.writeInt(imgVideoType);
        }

        dest.writeParcelable(videoInfo, flags);
        dest.writeString(imgVideoUrl);
        dest.writeString(benefitDesc);
        dest.writeString(apkPackage);
        dest.writeLong(packageVolume);
        dest.writeLong(updateTime);
        dest.writeLong(progress);
        dest.writeInt(jhyGameFlag);
        dest.writeString(gdtReward);
        dest.writeInt(recommend);
        dest.writeInt(hot);
    }

    /**
     * Android uses this to rebuild instances from a Parcel; newArray only allocates an array of
     * nulls.
     */
    public static final Creator<GameInfo> CREATOR = new Creator<GameInfo>() {
        @Override
        public GameInfo createFromParcel(Parcel in) {
            return new GameInfo(in);
        }

        @Override
        public GameInfo[] newArray(int size) {
            return new GameInfo[size];
        }
    };
}
