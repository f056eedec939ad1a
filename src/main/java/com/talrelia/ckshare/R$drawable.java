package com.talrelia.ckshare;

/**
 * Generated drawable ids, assigned once in the static block.
 */
public final class R$drawable {
    public static final int icon_qq_qzone;
    public static final int icon_qq_session;
    public static final int icon_sina;
    public static final int icon_wx_session;
    public static final int icon_wx_timeline;

    static {
        icon_qq_qzone = 2131231084;
        icon_qq_session = 2131231085;
        icon_sina = 2131231088;
        icon_wx_session = 2131231090;
        icon_wx_timeline = 2131231091;
    }

    public R$drawable() {
    }
}
