package com.talrelia.ckshare;

public final class R$styleable {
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
        shareViewAttrs[0] = 2130969023;
        shareViewAttrs[1] = 2130969024;
        shareViewAttrs[2] = 2130969025;
        shareViewAttrs[3] = 2130969030;
        shareViewAttrs[4] = 2130969031;
        shareViewAttrs[5] = 2130969147;
        shareViewAttrs[6] = 2130969215;
        shareViewAttrs[7] = 2130969225;
        shareViewAttrs[8] = 2130969226;
        ShareView = shareViewAttrs;
    }

    public R$styleable() {
    }
}
