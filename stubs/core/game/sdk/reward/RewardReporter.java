// Stand-in for the CSJ ad SDK's reward reporter (ad SDKs are not rebuilt): with no SDK nothing is reported.
package core.game.sdk.reward;

import java.util.Map;

public final class RewardReporter {
    private RewardReporter() {
    }

    public static void report(Map<String, String> params) {
    }
}
