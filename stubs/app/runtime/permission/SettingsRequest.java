// Stand-in for AndPermission's setting request (com.yanzhenjie:permission, not served): opens the app's
// settings screen and runs the callback when the user comes back.
package app.runtime.permission;

import android.content.Context;

import core.support.permission.PermissionActivity;

public class SettingsRequest {
    public interface Callback {
        void onAction();
    }

    private final Context context;
    private Callback callback;

    SettingsRequest(Context context) {
        this.context = context;
    }

    public SettingsRequest setCallback(Callback callback) {
        this.callback = callback;
        return this;
    }

    public void start() {
        PermissionActivity.openSettings(context, new PermissionActivity.Listener() {
            @Override
            public void onDone() {
                if (callback != null) {
                    callback.onAction();
                }
            }
        });
    }
}
