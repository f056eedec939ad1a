/*
 * Carries one ad's ids, name, links, media addresses, numeric type, mode, show flag, countdown and
 * a message, and can be passed between Android components as a Parcelable. writeToParcel flattens
 * the fields in a fixed order, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order.
 */
package com.dravarix.lib.dorbelix.net.entity.res;

import android.os.Parcel;
import android.os.Parcelable;

public class GameAdInfoRes implements Parcelable {
    public String advertisementId;
    public String transactionId;
    public String advertisementName;
    public String jumpUrl;
    // 广告素材类型
    public int adType;
    // 广告展示形式
    public int adMode;
    // 是否展示广告
    public int showAd;
    // 视频倒计时数
    public int countdown;
    public String imageUrl;
    public String videoUrl;
    // 视频广告跳转地址
    public String videoEndUrl;
    // 视频底部跳转地址
    public String videoBottomUrl;
    // 视频封面地址
    public String videoCoverUrl;
    // 预留字段用户返回提示
    public String msg;

    /**
     * Empty constructor for building an instance by assigning the public fields; until then all
     * strings are null and all ints are 0.
     */
    public GameAdInfoRes() {
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor; every field is a string or an int.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is four strings, four ints, then six strings, and the Parcel constructor must
        // read them identically, or values shift into the wrong fields; a new field needs a write
        // here and a read there at the same position.
        dest.writeString(this.advertisementId);
        dest.writeString(this.transactionId);
        dest.writeString(this.advertisementName);
        dest.writeString(this.jumpUrl);
        dest.writeInt(this.adType);
        dest.writeInt(this.adMode);
        dest.writeInt(this.showAd);
        dest.writeInt(this.countdown);
        dest.writeString(this.imageUrl);
        dest.writeString(this.videoUrl);
        dest.writeString(this.videoEndUrl);
        dest.writeString(this.videoBottomUrl);
        dest.writeString(this.videoCoverUrl);
        dest.writeString(this.msg);
    }

    public GameAdInfoRes(Parcel in) {
        this.advertisementId = in.readString();
        this.transactionId = in.readString();
        this.advertisementName = in.readString();
        this.jumpUrl = in.readString();
        this.adType = in.readInt();
        this.adMode = in.readInt();
        this.showAd = in.readInt();
        this.countdown = in.readInt();
        this.imageUrl = in.readString();
        this.videoUrl = in.readString();
        this.videoEndUrl = in.readString();
        this.videoBottomUrl = in.readString();
        this.videoCoverUrl = in.readString();
        this.msg = in.readString();
    }

    /**
     * Android looks up this static field to rebuild instances; newArray returns an array of nulls
     * of the requested size.
     */
    public static final Parcelable.Creator<GameAdInfoRes> CREATOR = new Parcelable.Creator<GameAdInfoRes>() {
        @Override
        public GameAdInfoRes createFromParcel(Parcel source) {
            return new GameAdInfoRes(source);
        }

        @Override
        public GameAdInfoRes[] newArray(int size) {
            return new GameAdInfoRes[size];
        }
    };
}
