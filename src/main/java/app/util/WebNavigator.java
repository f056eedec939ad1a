/*
 * Starts the in-app web activity for a URL, with video mode switched on in both methods.
 */
package app.util;

import android.content.Context;
import android.content.Intent;

import com.dravarix.lib.dorbelix.web.HBWebActivity;

public class WebNavigator {
    public static void openWebPage(Context context, String url) {
        Intent intent = new Intent(context, HBWebActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_video_mode", true);
        context.startActivity(intent);
    }

    /**
     * Differs from openWebPage only by the added extra_immersive extra.
     */
    public static void openImmersiveWebPage(Context context, String url, boolean immersive) {
        Intent intent = new Intent(context, HBWebActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_video_mode", true);
        intent.putExtra("extra_immersive", immersive);
        context.startActivity(intent);
    }
}
