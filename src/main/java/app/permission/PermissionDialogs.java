/*
 * Shows a dialog listing denied permissions, with one line of explanation for each. One button
 * dismisses it and starts a runtime settings request with the given callback; the other dismisses
 * it and calls the cancel callback.
 */
package app.permission;

import android.Manifest;
import android.content.Context;
import android.content.DialogInterface;

import app.runtime.permission.Permissions;
import app.runtime.permission.SettingsRequest;

import com.cytavel.allpay.web.permission.AppSettingsDialog;

import java.util.List;

public class PermissionDialogs {

  public interface CancelCallback {
    void onCancel();
  }

  public static void showPermissionDialog(final Context context, List<String> deniedPermissions,
      final SettingsRequest.Callback callback, final CancelCallback cancelCallback) {
    AppSettingsDialog.Builder builder = new AppSettingsDialog.Builder(context);
    builder.setTitle("请授权以下该权限");
    builder.setMessage(buildPermissionMessage(deniedPermissions));
    builder.setPositiveButtonText("");
    builder.setNegativeButtonText("");
    builder.build()
        .showDialog(new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // The settings request is built from the dialog's context and gets the caller's
            // callback before start().
            SettingsRequest request =
                Permissions.from(context).runtime().settings();
            request.setCallback(callback);
            request.start();
          }
        }, new DialogInterface.OnClickListener() {
          @Override
          public void onClick(DialogInterface dialog, int which) {
            dialog.dismiss();
            // cancelCallback must not be null, as it is called without a check.
            cancelCallback.onCancel();
          }
        });
  }

  /**
   * Lines follow a fixed order, not the list's: denied [CAMERA, READ_EXTERNAL_STORAGE] yields the
   * read-storage line and then the camera line; permissions not checked here add nothing.
   */
  public static String buildPermissionMessage(List<String> deniedPermissions) {
    StringBuilder builer = new StringBuilder();
    if (deniedPermissions.contains(Manifest.permission.READ_EXTERNAL_STORAGE)) {
      builer.append("读取存储权限已关闭，开启后以便您使用存储相关功能").append("\n");
    }

    if (deniedPermissions.contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
      builer.append("写入存储权限已关闭，开启后以便您使用存储相关功能").append("\n");
    }

    if (deniedPermissions.contains(Manifest.permission.CAMERA)) {
      builer.append("相机权限已关闭，开启后以便您使用拍照功能").append("\n");
    }

    if (deniedPermissions.contains(Manifest.permission.ACCESS_FINE_LOCATION)) {
      builer.append("位置权限已关闭，开启后以便您准确查找周围车辆、司机能准确接您上车").append("\n");
    }

    if (deniedPermissions.contains(Manifest.permission.READ_PHONE_STATE)) {
      builer.append("").append("\n");
    }

    return builer.toString();
  }
}
