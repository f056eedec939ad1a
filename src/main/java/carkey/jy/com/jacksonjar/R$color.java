package carkey.jy.com.jacksonjar;

/**
 * Color resource ids used by the app theme; values must match the packaged resource table.
 */
public final class R$color {
    public static final int colorAccent = 2131099704;
    public static final int colorPrimary = 2131099705;
    public static final int colorPrimaryDark = 2131099706;
}
