package com.talrelia.ckshare;

/**
 * Generated resource ids. The values must match the packaged resource table.
 */
public final class R$anim {
    public static final int dialog_enter = 2130772000;
    public static final int dialog_exit = 2130772001;

    public R$anim() {
    }
}
