// Stand-in for the Weibo SDK 3.x BaseMediaObject (not served), with the field names the code uses:
// a = actionUrl, c_4 = identify, d = title, e = description.
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;

public class BaseMediaObject {
    public String a;
    public String c_4;
    public String d;
    public String e;
    public Bitmap thumbImage;

    /** setThumbImage */
    public void a(Bitmap bitmap) {
        thumbImage = bitmap;
    }
}
