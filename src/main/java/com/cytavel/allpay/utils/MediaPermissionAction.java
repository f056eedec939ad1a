/*
 * Handles denial of the runtime permission request started by
 * SystemMediaUtils.startMediaWithPermission. When PermissionHelper reports a permission as always
 * denied, it shows a permission dialog whose action is a MediaStartAction wrapping this object.
 * Otherwise, or when that dialog is cancelled, it reports failure code 1 with an empty message.
 */
package com.cytavel.allpay.utils;

import android.content.Context;

import app.permission.PermissionDialogs;

import core.support.permission.Action;
import core.support.permission.PermissionHelper;

import com.cytavel.allpay.utils.SystemMediaUtils.MediaCallback;
import com.cytavel.allpay.utils.SystemMediaUtils.StartMediaType;

import java.util.List;

public final class MediaPermissionAction implements Action<List<String>> {

    /**
     * These fields are public so MediaStartAction can reuse the same context, permissions, type
     * and callback when it retries.
     */
    public final Context context;
    public final String[] permissions;
    public final MediaCallback callback;
    public final StartMediaType type;

    public MediaPermissionAction(Context context, String[] permissions, StartMediaType type, MediaCallback callback) {
        this.context = context;
        this.permissions = permissions;
        this.type = type;
        this.callback = callback;
    }

    @Override
    public void onAction(List<String> permissionNames) {
        // Checks the full requested array, while the dialog below receives only the names passed
        // into onAction.
        if (PermissionHelper.hasAlwaysDeniedPermission(context, permissions)) {
            // User chose to never ask again.
            // Needs to show a dialog to tell user go to app settings screen to enable it.
            PermissionDialogs.showPermissionDialog(context, permissionNames, new MediaStartAction(this),
                    new PermissionDialogs.CancelCallback() {
                        @Override
                        public void onCancel() {
                            // Cancelling reports the same code and message as a plain denial, so
                            // the callback cannot tell the two apart.
                            callback.onFailure(1, "");
                        }
                    });
        } else {
            // User denied permission.
            callback.onFailure(1, "");
        }
    }
}
