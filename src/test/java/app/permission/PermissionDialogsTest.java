/*
 * Checks the denied-permission flow from PermissionDialogs.showPermissionDialog through to its
 * first callback. The dialog names the camera permission; its positive button starts
 * PermissionActivity, which starts the app-details settings screen for a result. Handing a
 * cancelled result back to that activity must run the first callback and finish the helper.
 */
package app.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;

import core.support.permission.PermissionActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Denied permissions: the dialog explains them, and "OK" leads through the app's settings screen back to the caller. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionDialogsTest {

    @Test
    public void settingsRoundTripRunsTheCallback() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Set from the first callback; the second one is a no-op here.
        final boolean[] back = new boolean[1];
        PermissionDialogs.showPermissionDialog(activity, Collections.singletonList(Manifest.permission.CAMERA),
                () -> back[0] = true, () -> { });

        // The message text is checked for the camera permission's name before the button is
        // pressed.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("相机权限"));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper lets the click's work run before the started intent is read.
        ShadowLooper.idleMainLooper();

        Intent toHelper = shadowOf(activity).getNextStartedActivity();
        assertEquals(PermissionActivity.class.getName(), toHelper.getComponent().getClassName());
        // The helper is built from the exact intent the dialog started, so it sees the same
        // extras.
        PermissionActivity helper = Robolectric.buildActivity(PermissionActivity.class, toHelper).setup().get();
        Intent toSettings = shadowOf(helper).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, toSettings.getAction());

        // Even RESULT_CANCELED with no data counts as coming back from settings: the callback runs
        // and the helper finishes.
        shadowOf(helper).receiveResult(toSettings, Activity.RESULT_CANCELED, null);
        assertTrue(back[0]);
        assertTrue(helper.isFinishing());
    }
}
