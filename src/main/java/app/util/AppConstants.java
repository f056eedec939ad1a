/*
 * Shared static values: request codes, an item-count limit, a label and the folder name used under
 * Downloads.
 */
package app.util;

public class AppConstants {
    public static int requestCodeFirst = 0x91D;
    public static int requestCodeSecond = 0x91E;
    public static int requestCodeThird = 0x91F;
    public static int maxItemCount = 20;
    public static String playedGameLabel = "已玩游戏";

    public static String downloadDirName = "jhy";

}
