// Stand-in for the ad SDK's event report queue (ad SDKs are not rebuilt): with no SDK there is nothing queued.
package core.game.sdk.ad.common;

public final class ReportManager {
    private ReportManager() {
    }

    public static void flush() {
    }
}
