package com.dravarix.lib.dorbelix;

/**
 * Raw resource IDs: 2131689472 is 0x7F0F0000, type 0x0F, entry 0.
 */
public final class R$raw {
  public static final int dtmf = 2131689472;
  
  public static final int errorpage = 2131689473;
  
  public static final int xml = 2131689474;
}
