package com.cytavel.nettoolkit;

/**
 * Generated resource ID constant; regenerate it instead of editing by hand.
 */
public final class R$drawable {
  public static final int ic_launcher = 2131231067;
}
