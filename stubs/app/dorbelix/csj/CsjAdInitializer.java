// Stand-in for the CSJ (Pangle) ad SDK initialiser (app.dorbelix.csj.CsjAdInitializer; the SDK is not
// served). It records the provider code and app id it was started with; no ad network is contacted.
package app.dorbelix.csj;

import android.content.Context;

public final class CsjAdInitializer {
    public static final CsjAdInitializer INSTANCE = new CsjAdInitializer();

    public String code;
    public String appId;

    public void init(Context context, String code, String appId, String appName) {
        this.code = code;
        this.appId = appId;
    }
}
