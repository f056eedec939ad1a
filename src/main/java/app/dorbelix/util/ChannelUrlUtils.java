/*
 * Appends a fixed channel parameter to a URL, using '&' when the URL already contains '?' anywhere
 * and '?' otherwise.
 */
package app.dorbelix.util;

/**
 * 给URL链接追加渠道ID参数.
 */
public class ChannelUrlUtils {
  public static String appendChannel(String url) {
    StringBuilder urlBuilder = new StringBuilder(url);
    if (url.contains("?")) {
      urlBuilder.append("&").append("channel=g1000000");
    } else {
      urlBuilder.append("?").append("channel=g1000000");
    }
    return urlBuilder.toString();
  }
}
