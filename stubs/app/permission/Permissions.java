// Stand-in for AndPermission's entry (com.yanzhenjie:permission, not served): Permissions.with(ctx).install().
package app.permission;

import android.content.Context;

import app.permission.install.InstallRequest;

/**
 * Only install() is offered; AndPermission's entry also builds runtime and other requests.
 */
public final class Permissions {
    private final Context context;

    private Permissions(Context context) {
        this.context = context;
    }

    public static Permissions with(Context context) {
        return new Permissions(context);
    }

    public InstallRequest install() {
        return new InstallRequest(context);
    }
}
