// Stand-in for the GDT (Tencent) ad SDK initialiser (app.dorbelix.gdt.GdtAdInitializer; the SDK is not
// served). It records the provider code and app id it was started with; no ad network is contacted.
package app.dorbelix.gdt;

import android.content.Context;

public final class GdtAdInitializer {
    public static final GdtAdInitializer INSTANCE = new GdtAdInitializer();

    public String code;
    public String appId;

    public void init(Context context, String code, String appId) {
        this.code = code;
        this.appId = appId;
    }
}
