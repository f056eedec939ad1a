package com.talrelia.ckshare;

public final class R$layout {
    /**
     * Generated layout ids for inflation.
     */
    public static final int view_share = 2131558688;
    public static final int view_share_dialog = 2131558689;

    public R$layout() {
    }
}
