package com.cytavel.hlog;

public final class R {
/**
 * Generated resource ID constant; regenerate it instead of editing by hand.
 */
public static final class string {
  public static final int app_name = 2131755038;
}
}
