package dialog;

import android.app.Dialog;

/**
 * 过时类
 */
@Deprecated
public class LegacyDialog extends Dialog {

    /**
     * Marked deprecated. Subclasses get a Dialog that was built with a null context.
     */
    protected LegacyDialog() {
        super(null);
    }
}
