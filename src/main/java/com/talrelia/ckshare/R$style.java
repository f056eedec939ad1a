package com.talrelia.ckshare;

public final class R$style {
    /**
     * Generated style ids.
     */
    public static final int ckshare_dialog_animation = 2131821086;
    public static final int share_dialog = 2131821093;

    public R$style() {
    }
}
