package com.cytavel.nettoolkit;

public final class R {
/**
 * Generated resource ID constant; regenerate it instead of editing by hand.
 */
public static final class drawable {
  public static final int ic_launcher = 2131231067;
}

/**
 * Generated resource ID constant; regenerate it instead of editing by hand.
 */
public static final class string {
  public static final int app_name = 2131755038;
}

/**
 * Generated resource ID constants; regenerate them instead of editing by hand.
 */
public static final class style {
  public static final int AppBaseTheme = 2131820551;

  public static final int AppTheme = 2131820552;
}
}
