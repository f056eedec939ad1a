package com.talrelia.ckshare;

/**
 * Generated view ids. Code looks views up by these constants, so the values must match the
 * packaged layouts.
 */
public final class R$id {
    public static final int c1 = 2131361929;
    public static final int c2 = 2131361930;
    public static final int c3 = 2131361931;
    public static final int c4 = 2131361932;
    public static final int c5 = 2131361933;
    public static final int line = 2131362346;
    public static final int multi = 2131362467;
    public static final int qq = 2131362530;
    public static final int share_qq_qzone_img = 2131362593;
    public static final int share_qq_session_img = 2131362594;
    public static final int share_sina_img = 2131362595;
    public static final int share_wx_line_img = 2131362596;
    public static final int share_wx_session_img = 2131362597;
    public static final int sina = 2131362604;
    public static final int sina_qq = 2131362605;
    public static final int view_dialog_cancel = 2131362950;
    public static final int view_dialog_llt = 2131362951;
    public static final int wx = 2131362980;
    public static final int wx_qq = 2131362981;
    public static final int wx_sina = 2131362982;
    public static final int wx_sina_qq = 2131362983;

    public R$id() {
    }
}
