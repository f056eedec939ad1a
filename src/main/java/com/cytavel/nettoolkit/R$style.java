package com.cytavel.nettoolkit;

/**
 * Generated resource ID constants; regenerate them instead of editing by hand.
 */
public final class R$style {
  public static final int AppBaseTheme = 2131820551;

  public static final int AppTheme = 2131820552;
}
