/*
 * Holds two nullable URL strings and flattens them into an Android Parcel so the object can travel
 * inside an Intent or Bundle; CREATOR rebuilds it on the other side by reading the strings back.
 */
package com.dravarix.game.yiju.net.response;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A game's video: its URL and the URL of its first frame.
 */
public class VideoInfo implements Parcelable {

    public String videoUrl;
    public String fistJpgUrl;

    public VideoInfo() {
    }

    /**
     * Reads in exactly the order writeToParcel writes, videoUrl then fistJpgUrl; changing the
     * order on only one side swaps the two URLs.
     */
    protected VideoInfo(Parcel in) {
        videoUrl = in.readString();
        fistJpgUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(videoUrl);
        dest.writeString(fistJpgUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<VideoInfo> CREATOR = new Creator<VideoInfo>() {
        @Override
        public VideoInfo createFromParcel(Parcel in) {
            return new VideoInfo(in);
        }

        @Override
        public VideoInfo[] newArray(int size) {
            return new VideoInfo[size];
        }
    };
}
