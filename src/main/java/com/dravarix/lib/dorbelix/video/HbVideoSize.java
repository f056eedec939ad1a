/*
 * Width and height pair that can be written to and rebuilt from an Android Parcel.
 */
package com.dravarix.lib.dorbelix.video;

import android.os.Parcel;
import android.os.Parcelable;

public class HbVideoSize implements Parcelable {
    public int width;
    public int height;

    /**
     * Leaves both dimensions at 0.
     */
    public HbVideoSize() {
    }

    public HbVideoSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * Reads in the same order writeToParcel writes, width then height; changing either order alone
     * would swap the two values.
     */
    public HbVideoSize(Parcel in) {
        width = in.readInt();
        height = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(width);
        dest.writeInt(height);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Lets Android rebuild instances from a Parcel.
     */
    public static final Creator<HbVideoSize> CREATOR = new Creator<HbVideoSize>() {
        @Override
        public HbVideoSize createFromParcel(Parcel in) {
            return new HbVideoSize(in);
        }

        @Override
        public HbVideoSize[] newArray(int size) {
            return new HbVideoSize[size];
        }
    };
}
