package dialog;

import android.app.Dialog;
import android.content.Context;

/**
 * 过时类
 */
@Deprecated
public class LegacyDialog extends Dialog {

    /**
     * Marked deprecated. Subclasses hand in the context the Dialog is built with.
     */
    protected LegacyDialog(Context context) {
        super(context);
    }
}
