package com.dravarix.lib.dorbelix;

/**
 * Mipmap resource IDs with type byte 0x0E. For example, 2131623937 is 0x7F0E0001, entry 1. Values
 * must match the app's resource table for each name.
 */
public final class R$mipmap {
  public static final int case_lock = 2131623937;
  
  public static final int ic_launcher = 2131623945;
  
  public static final int keyboard_delete = 2131623955;
  
  public static final int keyboard_delete_pre = 2131623956;
  
  public static final int keyboard_lowercase = 2131623957;
  
  public static final int keyboard_lowercase_pre = 2131623958;
  
  public static final int keyboard_pupbg = 2131623959;
  
  public static final int keyboard_pupbg_l = 2131623960;
  
  public static final int keyboard_pupbg_r = 2131623961;
  
  public static final int keyboard_uppercase = 2131623962;
  
  public static final int keyboard_uppercase_pre = 2131623963;
  
  public static final int keyboard_yzf_logo = 2131623964;
  
  public static final int lowercase = 2131623966;
  
  public static final int safe_touch = 2131623968;
  
  public static final int safekeyboard_close = 2131623969;
}
