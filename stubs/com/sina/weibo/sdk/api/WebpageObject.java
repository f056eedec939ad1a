// Stand-in for the Weibo SDK 3.x WebpageObject (not served).
package com.sina.weibo.sdk.api;

public class WebpageObject extends BaseMediaObject {
}
