// Stand-in for AndPermission's invisible PermissionActivity (com.yanzhenjie:permission, not served): asks for
// runtime permissions or opens the app's settings screen, and reports back when the user returns.
package core.support.permission;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

public class PermissionActivity extends Activity {
    public interface Listener {
        void onDone();
    }

    private static final String KEY_PERMISSIONS = "permissions";
    private static Listener listener;

    static void requestPermissions(Context context, String[] permissions, Listener l) {
        listener = l;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.putExtra(KEY_PERMISSIONS, permissions);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openSettings(Context context, Listener l) {
        listener = l;
        Intent intent = new Intent(context, PermissionActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String[] permissions = getIntent().getStringArrayExtra(KEY_PERMISSIONS);
        if (permissions != null) {
            requestPermissions(permissions, 1);
        } else {
            Intent settings = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", getPackageName(), null));
            startActivityForResult(settings, 2);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        done();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        done();
    }

    private void done() {
        Listener l = listener;
        listener = null;
        finish();
        if (l != null) {
            l.onDone();
        }
    }
}
