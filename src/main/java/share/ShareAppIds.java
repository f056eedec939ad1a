/*
 * Process-wide app ids that ShareManager falls back to when an instance id is empty.
 */
package share;

public class ShareAppIds {
    public static String wxAppId;
    public static String qqAppId;
    public static String sinaAppId;
    public static boolean debugEnabled;
}
