package com.cytavel.libencrypt;

/**
 * Generated resource ID constant; regenerate it instead of editing by hand.
 */
public final class R$string {
  public static final int app_name = 2131755038;
}
