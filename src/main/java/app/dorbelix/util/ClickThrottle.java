/*
 * Treats a click as too fast when it comes within a window of the last accepted click; one static
 * timestamp is shared by every caller and every rate.
 */
package app.dorbelix.util;

/**
 * 点击防抖工具.
 */
public class ClickThrottle {
  public static long lastClickTime = 0;

  public static boolean isFastClick() {
    return isFastClick(500);
  }

  public static boolean isFastClick(long rate) {
    long time = System.currentTimeMillis();
    long timeD = time - lastClickTime;
    // Math.abs also rejects a click when the clock has moved back by less than the window.
    if (Math.abs(timeD) < rate) {
      return true;
    }
    // Only accepted clicks move the timestamp, so a run of rejected taps cannot stretch the
    // window.
    lastClickTime = time;
    return false;
  }
}
