// Stand-in for AndPermission's entry (com.yanzhenjie:permission, not served): Permissions.from(ctx).runtime().settings().
package app.runtime.permission;

import android.content.Context;

/**
 * runtime() just returns this object, unlike AndPermission's separate runtime option.
 */
public final class Permissions {
    private final Context context;

    private Permissions(Context context) {
        this.context = context;
    }

    public static Permissions from(Context context) {
        return new Permissions(context);
    }

    public Permissions runtime() {
        return this;
    }

    public SettingsRequest settings() {
        return new SettingsRequest(context);
    }
}
