// Stand-in for the Weibo SDK 3.x ImageObject (not served): h = imagePath, b(Bitmap) = setImageObject.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class ImageObject extends BaseMediaObject {
    public String h;
    public Bitmap image;

    public void b(Bitmap bitmap) {
        image = bitmap;
    }
}
