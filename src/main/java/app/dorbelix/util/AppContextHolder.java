/*
 * Keeps one process-wide Context in a public static field that each setAppContext call overwrites.
 */
package app.dorbelix.util;

import android.content.Context;

public class AppContextHolder {
  public static Context appContext;

  public static void setAppContext(Context context) {
    appContext = context;
  }
}
