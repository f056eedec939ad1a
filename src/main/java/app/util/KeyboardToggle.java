/*
 * Flips the soft keyboard between shown and hidden through the application-wide context, so it
 * needs no view or activity.
 */
package app.util;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;

import com.blankj.utilcode.util.Utils;

public class KeyboardToggle {
    public static void toggleKeyboard() {

        InputMethodManager imm = (InputMethodManager) Utils.getApp().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm == null) {
            return;
        }
        imm.toggleSoftInput(0,
                0);
    }
}
