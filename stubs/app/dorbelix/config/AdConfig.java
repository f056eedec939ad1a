// Stand-in for the ad SDK layer's shared configuration (app.dorbelix.config.AdConfig; the CSJ/GDT ad
// SDKs are not served). It keeps the per-provider ad scale map that GameLauncher hands over.
package app.dorbelix.config;

import java.util.HashMap;
import java.util.Map;

public final class AdConfig {
    public static final AdConfig INSTANCE = new AdConfig();

    private final Map<String, Integer> adScales = new HashMap<>();

    public synchronized void setAdScales(Map<String, Integer> scales) {
        adScales.clear();
        if (scales != null) {
            adScales.putAll(scales);
        }
    }
}
