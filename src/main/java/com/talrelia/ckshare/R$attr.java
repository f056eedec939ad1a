package com.talrelia.ckshare;

/**
 * Generated attribute ids. R$styleable.ShareView repeats these same values, so both must change
 * together.
 */
public final class R$attr {
    public static final int iconQQSession = 2130969023;
    public static final int iconQZone = 2130969024;
    public static final int iconSina = 2130969025;
    public static final int iconWXLine = 2130969030;
    public static final int iconWXSession = 2130969031;
    public static final int multiColumn = 2130969147;
    public static final int rowPadding = 2130969215;
    public static final int shareLayout = 2130969225;
    public static final int shareType = 2130969226;

    public R$attr() {
    }
}
