package com.talrelia.ckshare;

public final class R$string {
    /**
     * Generated string id.
     */
    public static final int app_name = 2131755038;

    public R$string() {
    }
}
