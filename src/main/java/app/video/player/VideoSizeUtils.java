/*
 * Scales a video size with integer arithmetic to the largest size that keeps its aspect ratio and
 * fits inside a player area.
 */
package app.video.player;

import com.dravarix.lib.dorbelix.video.HbVideoSize;

public class VideoSizeUtils {

    private static final HbVideoSize DEFAULT_SIZE = new HbVideoSize(320, 240);

    private static final HbVideoSize DEFAULT_SIZE2 = new HbVideoSize(640, 480);

    // Fits the video into the player bounds keeping its aspect ratio.
    public static HbVideoSize fit(HbVideoSize videoSize, HbVideoSize playerSize){

        int width = 0;
        int height = 0;

        // A null argument returns the video size as given, which may itself be null; a zero width
        // or height on either side yields a new 640 by 480.
        if (videoSize == null || playerSize == null) {
            return videoSize;
        }

        if (videoSize.width == 0 || videoSize.height == 0) {
            return new HbVideoSize(DEFAULT_SIZE2.width, DEFAULT_SIZE2.height);
        }

        if (playerSize.width == 0 || playerSize.height == 0) {
            return new HbVideoSize(DEFAULT_SIZE2.width, DEFAULT_SIZE2.height);
        }

        // First tries filling the player height; if the width that results is wider than the
        // player, fills the width instead. A 1920x1080 video in a 1000x1000 player gives width
        // 1777, which exceeds 1000, so the result is 1000x562 after truncation.
        int realWidthSolution1 = playerSize.height * videoSize.width / videoSize.height;
        int realHeightSolution1 = playerSize.width * videoSize.height / videoSize.width;
        if (realWidthSolution1 > playerSize.width) {
            width = playerSize.width;
            height = realHeightSolution1;
        } else if (realWidthSolution1 <= playerSize.width) {
            width = realWidthSolution1;
            height = playerSize.height;
        }
        return new HbVideoSize(width, height);
    }

}
