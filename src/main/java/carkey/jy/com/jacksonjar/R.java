package carkey.jy.com.jacksonjar;

public final class R {
/**
 * Color resource ids used by the app theme; values must match the packaged resource table.
 */
public static final class color {
    public static final int colorAccent = 2131099704;
    public static final int colorPrimary = 2131099705;
    public static final int colorPrimaryDark = 2131099706;
}

/**
 * Style resource id for the app theme; must match the packaged resource table.
 */
public static final class style {
    public static final int AppTheme = 2131820552;
}
}
