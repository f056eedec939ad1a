// Stand-in for the Weibo SDK 3.x TextObject (not served): g = text.
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {
    public String g;
}
