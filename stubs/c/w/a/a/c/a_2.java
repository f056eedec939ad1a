// Stand-in for the Weibo SDK 3.x WeiboMultiMessage (not served), under its obfuscated name: a = textObject,
// b = imageObject, c_4 = mediaObject.
package c.w.a.a.c;

import com.sina.weibo.sdk.api.BaseMediaObject;
import com.sina.weibo.sdk.api.ImageObject;
import com.sina.weibo.sdk.api.TextObject;

public class a_2 {
    public TextObject a;
    public ImageObject b;
    public BaseMediaObject c_4;
}
