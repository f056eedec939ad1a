// Stand-in for the Weibo SDK 3.x MusicObject (not served): g = defaultText, i = dataHdUrl, j = h5Url, k = duration.
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {
    public String g;
    public String i;
    public String j;
    public int k;
}
