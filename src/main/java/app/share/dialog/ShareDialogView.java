/*
 * A Dialog with the share_dialog style that closes on an outside touch and is pinned to the bottom
 * of the screen. Its window is stretched to the full width, and its height follows the content.
 */
package app.share.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.dravarix.lib.dorbelix.R;

/**
 * Bottom sheet that hosts a share view across the full screen width.
 */
public class ShareDialogView extends Dialog {
    public ShareDialogView(Context context) {
        super(context, R.style.share_dialog);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        // Window attributes are only changed when the dialog has a window.
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            // The changed params take effect only when they are set back on the window.
            window.setAttributes(params);
        }
    }
}
