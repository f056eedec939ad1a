/*
 * Same rounded dp-to-pixel conversion, but takes density from Utils.getApp(), so no Context is
 * needed.
 */
package app.util;

import com.blankj.utilcode.util.Utils;

public class DpUtils {

    public static int dpToPx(float dp) {
        float density = Utils.getApp().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
