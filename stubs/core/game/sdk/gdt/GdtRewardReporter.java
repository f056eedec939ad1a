// Stand-in for the GDT ad SDK's reward reporter (ad SDKs are not rebuilt): with no SDK nothing is reported.
package core.game.sdk.gdt;

import java.util.Map;

public final class GdtRewardReporter {
    private GdtRewardReporter() {
    }

    public static void report(Map<String, String> params) {
    }
}
