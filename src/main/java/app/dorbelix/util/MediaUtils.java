/*
 * Converts dp to pixels, and pulls one bitmap frame near the end of a video with
 * MediaMetadataRetriever.
 */
package app.dorbelix.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.util.HashMap;

/**
 * 媒体相关工具类.
 */
public class MediaUtils {
  public static int dpToPx(final Context ctx, double dp) {
    float scale = ctx.getResources().getDisplayMetrics().density;
    // Adding 0.5 before the int cast rounds positive values to nearest, e.g. 18 dp at density 2.75
    // is 49.5 + 0.5 = 50 px.
    return (int) (dp * scale + 0.5);
  }

  /**
   * 获取视频结尾前 200ms 处的一帧.
   */
  public static Bitmap getVideoFrame(String url) {
    Bitmap bitmap = null;
    MediaMetadataRetriever retriever = new MediaMetadataRetriever();
    try {
      retriever.setDataSource(url, new HashMap());
      String time = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
      // Duration metadata is in milliseconds and getFrameAtTime takes microseconds, so 5000 ms
      // becomes 5000000 - 200000 = 4800000 µs.
      bitmap = retriever.getFrameAtTime(Long.valueOf(time)*1000 - 200000, MediaMetadataRetriever.OPTION_CLOSEST);
    } catch (Exception e) {
      e.printStackTrace();
    } finally {
      // Release runs in finally, so the retriever is freed even when extraction fails and null is
      // returned.
      try {
        retriever.release();
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
    return bitmap;
  }
}
