// Stand-in for AndPermission's install request (com.yanzhenjie:permission, not served): opens the system
// installer for an APK (through the app's ".DownFileProvider" FileProvider), then runs the action.
package app.permission.install;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.permission.Action;

import java.io.File;

/**
 * Unlike AndPermission, which on Android 8+ first asks for the install-unknown-apps permission,
 * start() opens the installer at once and calls the action right after.
 */
public class InstallRequest {
    private final Context context;
    private File file;
    private Action<File> action;

    public InstallRequest(Context context) {
        this.context = context;
    }

    public InstallRequest file(File file) {
        this.file = file;
        return this;
    }

    public InstallRequest setAction(Action<File> action) {
        this.action = action;
        return this;
    }

    public void start() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(context, context.getPackageName() + ".DownFileProvider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            uri = Uri.fromFile(file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
        if (action != null) {
            action.onAction(file);
        }
    }
}
