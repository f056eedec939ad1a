package carkey.jy.com.jacksonjar;

/**
 * Style resource id for the app theme; must match the packaged resource table.
 */
public final class R$style {
    public static final int AppTheme = 2131820552;
}
