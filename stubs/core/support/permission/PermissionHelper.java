// Stand-in for AndPermission (com.yanzhenjie:permission, not served): checks and asks for runtime permissions
// through ContextCompat and PermissionActivity.
package core.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PermissionHelper {
    private final Context context;

    private PermissionHelper(Context context) {
        this.context = context;
    }

    public static PermissionHelper with(Context context) {
        return new PermissionHelper(context);
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        return denied(context, permissions).isEmpty();
    }

    /** True when a denied permission may no longer be asked for (the user chose "never ask again"). */
    public static boolean hasAlwaysDeniedPermission(Context context, String... permissions) {
        if (!(context instanceof Activity)) {
            return false;
        }
        for (String p : denied(context, permissions)) {
            if (!ActivityCompat.shouldShowRequestPermissionRationale((Activity) context, p)) {
                return true;
            }
        }
        return false;
    }

    static List<String> denied(Context context, String... permissions) {
        List<String> list = new ArrayList<>();
        for (String p : permissions) {
            if (ContextCompat.checkSelfPermission(context, p) != PackageManager.PERMISSION_GRANTED) {
                list.add(p);
            }
        }
        return list;
    }

    public Runtime runtime() {
        return new Runtime(context);
    }

    /**
     * AndPermission's runtime request also accepts a rationale to show before asking; this stub
     * has no rationale step, so start() goes straight to the system dialog for any permission that
     * is still denied.
     */
    public static final class Runtime {
        private final Context context;
        private String[] permissions = new String[0];
        private Action<List<String>> granted;
        private Action<List<String>> denied;

        Runtime(Context context) {
            this.context = context;
        }

        public Runtime permission(String... permissions) {
            this.permissions = permissions;
            return this;
        }

        public Runtime onGranted(Action<List<String>> action) {
            granted = action;
            return this;
        }

        public Runtime onDenied(Action<List<String>> action) {
            denied = action;
            return this;
        }

        public void start() {
            if (denied(context, permissions).isEmpty()) {
                report();
                return;
            }
            PermissionActivity.requestPermissions(context, permissions, new PermissionActivity.Listener() {
                @Override
                public void onDone() {
                    report();
                }
            });
        }

        private void report() {
            List<String> missing = denied(context, permissions);
            if (missing.isEmpty()) {
                if (granted != null) {
                    granted.onAction(Arrays.asList(permissions));
                }
            } else if (denied != null) {
                denied.onAction(missing);
            }
        }
    }
}
