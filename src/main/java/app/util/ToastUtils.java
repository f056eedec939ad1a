/*
 * Reuses one static Toast built with the application context, so a repeated call replaces the text
 * on screen instead of queuing another toast.
 */
package app.util;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {
    public static Toast toast;

    public static void showToast(Context context, String text) {
        if (null == toast) {
            toast = Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT);
        } else {
            toast.setText(text);
        }

        toast.show();
    }
}
