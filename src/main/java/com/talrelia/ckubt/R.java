package com.talrelia.ckubt;

public final class R {
public static final class color {
    public static final int colorAccent = 2131099704;
    public static final int colorPrimary = 2131099705;
    public static final int colorPrimaryDark = 2131099706;
}

public static final class string {
    public static final int app_name = 2131755038;
}

public static final class style {
    public static final int AppTheme = 2131820552;
}
}
