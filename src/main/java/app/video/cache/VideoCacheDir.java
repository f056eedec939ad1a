/*
 * Builds the video cache location: a "video-cache" folder inside the app's external cache
 * directory.
 */
package app.video.cache;

import android.content.Context;

import java.io.File;

//视频缓存目录
public class VideoCacheDir {
    public static File getVideoCacheDir(Context context) {
        return new File(context.getExternalCacheDir(), "video-cache");
    }
}
