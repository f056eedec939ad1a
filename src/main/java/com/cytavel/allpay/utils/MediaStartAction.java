/*
 * Runs as the dialog action supplied by MediaPermissionAction: it rechecks the wrapped permissions
 * and either launches the media flow or reports failure code 1.
 */
package com.cytavel.allpay.utils;

import core.support.permission.PermissionHelper;
import core.support.permission.SettingRequest;

public class MediaStartAction implements SettingRequest.Action {

    public final MediaPermissionAction permissionAction;

    public MediaStartAction(MediaPermissionAction permissionAction) {
        this.permissionAction = permissionAction;
    }

    @Override
    public void onAction() {
        // Every requested permission must now be held; startMedia then dispatches without asking
        // again.
        if (PermissionHelper.hasPermissions(permissionAction.context, permissionAction.permissions)) {
            SystemMediaUtils.startMedia(permissionAction.context, permissionAction.type, permissionAction.callback);
        } else {
            permissionAction.callback.onFailure(1, "");
        }
    }
}
