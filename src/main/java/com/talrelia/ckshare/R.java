package com.talrelia.ckshare;

public final class R {
/**
 * Generated resource ids. The values must match the packaged resource table.
 */
public static final class anim {
    public static final int dialog_enter = 2130968608;
    public static final int dialog_exit = 2130968609;

    public anim() {
    }
}

/**
 * Generated attribute ids. R$styleable.ShareView repeats these same values, so both must change
 * together.
 */
public static final class attr {
    public static final int iconQQSession = 2130772415;
    public static final int iconQZone = 2130772416;
    public static final int iconSina = 2130772417;
    public static final int iconWXLine = 2130772422;
    public static final int iconWXSession = 2130772423;
    public static final int multiColumn = 2130772539;
    public static final int rowPadding = 2130772607;
    public static final int shareLayout = 2130772617;
    public static final int shareType = 2130772618;

    public attr() {
    }
}

/**
 * Generated drawable ids, assigned once in the static block.
 */
public static final class drawable {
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

    public drawable() {
    }
}

/**
 * Generated view ids. Code looks views up by these constants, so the values must match the
 * packaged layouts.
 */
public static final class id {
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

    public id() {
    }
}

public static final class layout {
    /**
     * Generated layout ids for inflation.
     */
    public static final int view_share = 2131558688;
    public static final int view_share_dialog = 2131558689;

    public layout() {
    }
}

public static final class string {
    /**
     * Generated string id.
     */
    public static final int app_name = 2131755038;

    public string() {
    }
}

public static final class style {
    /**
     * Generated style ids.
     */
    public static final int ckshare_dialog_animation = 2131821086;
    public static final int share_dialog = 2131821093;

    public style() {
    }
}

public static final class styleable {
    /**
     * Each ShareView_* constant is a position in this array and must line up with it. For example,
     * ShareView_shareType is 8, and ShareView[8] holds the same id as R$attr.shareType.
     */
    public static final int[] ShareView;
    public static final int ShareView_iconQQSession;
    public static final int ShareView_iconQZone;
    public static final int ShareView_iconSina;
    public static final int ShareView_iconWXLine;
    public static final int ShareView_iconWXSession;
    public static final int ShareView_multiColumn;
    public static final int ShareView_rowPadding;
    public static final int ShareView_shareLayout;
    public static final int ShareView_shareType;

    static {
        ShareView_iconQQSession = 0;
        ShareView_iconQZone = 1;
        ShareView_iconSina = 2;
        ShareView_iconWXLine = 3;
        ShareView_iconWXSession = 4;
        ShareView_multiColumn = 5;
        ShareView_rowPadding = 6;
        ShareView_shareLayout = 7;
        ShareView_shareType = 8;
        // Entries follow R$attr order: index 0 is iconQQSession and index 3 is iconWXLine.
        // Reordering the array without the index constants makes TypedArray lookups read the wrong
        // attribute.
        int[] shareViewAttrs = new int[9];
        shareViewAttrs[0] = 2130772415;
        shareViewAttrs[1] = 2130772416;
        shareViewAttrs[2] = 2130772417;
        shareViewAttrs[3] = 2130772422;
        shareViewAttrs[4] = 2130772423;
        shareViewAttrs[5] = 2130772539;
        shareViewAttrs[6] = 2130772607;
        shareViewAttrs[7] = 2130772617;
        shareViewAttrs[8] = 2130772618;
        ShareView = shareViewAttrs;
    }

    public styleable() {
    }
}
}
