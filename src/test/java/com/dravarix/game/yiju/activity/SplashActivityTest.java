/*
 * Walks the splash screen through its consent and permission steps using Robolectric shadows.
 * Consent is read back from the sp_game_data store. Permission answers are fed to the activity
 * through the same framework method the system uses. The cases cover agreeing and granting both
 * requests, declining consent, denying storage, and leaving during the start delay; the last two
 * seed consent and grants first so that setup begins later in the flow.
 */
package com.dravarix.game.yiju.activity;

import android.Manifest;
import android.app.Application;
import android.app.Dialog;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import app.game.center.main.dialog.ConfirmDialog;
import app.game.center.main.dialog.PrivacyDialog;
import app.util.PrefsHelper;

import com.dravarix.game.yiju.R;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash (J2): consent dialog, then the permission requests, then MainActivity. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class SplashActivityTest {

    /**
     * Consent is the agemnet value, "1" once agreed, and it reads as "0" when nothing was stored.
     */
    private static String consent() {
        return PrefsHelper.open(RuntimeEnvironment.getApplication(), "sp_game_data").getString("agemnet", "0");
    }

    /**
     * Answers the newest permission request with one result per requested name, all granted or all
     * denied.
     */
    private static void answer(SplashActivity activity, boolean allow) {
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        int[] results = new int[request.requestedPermissions.length];
        java.util.Arrays.fill(results, allow ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED);
        // Granting in the shadow application as well means later permission checks on the app see
        // the grant, not only this callback.
        if (allow) {
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
        }
        // handed over as the system does, which also ends the pending request
        android.content.Intent data = new android.content.Intent()
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", request.requestedPermissions)
                .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results);
        // dispatchRequestPermissionsResult is not public, so it is reached by reflection. A
        // reflective failure becomes an AssertionError and fails the test.
        try {
            java.lang.reflect.Method dispatch = android.app.Activity.class.getDeclaredMethod(
                    "dispatchRequestPermissionsResult", int.class, android.content.Intent.class);
            dispatch.setAccessible(true);
            dispatch.invoke(activity, request.requestCode, data);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        // Runs whatever the result handler posted to the main looper before the caller asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void agreeStoresConsentThenPermissionsLeadToMain() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyDialog);
        assertTrue(dialog.isShowing());

        dialog.findViewById(R.id.dialog_user_sure).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("1", consent());
        assertFalse(dialog.isShowing());
        // Phone state is requested first and alone, and the storage request comes only after it is
        // answered.
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);

        answer(activity, true);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        answer(activity, true);
        // Advances the main looper clock by 100 ms and runs what falls due before the started
        // activity is read.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);

        assertEquals(MainActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void declineFinishesWithoutConsent() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Cancel on the privacy dialog must leave consent at "0", finish the splash and start
        // nothing.
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_user_cancel).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals("0", consent());
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void deniedStorageOffersSettingsAndStaysOffMain() {
        // Consent and phone state are seeded, so the request answered below is the storage one.
        PrefsHelper.open(RuntimeEnvironment.getApplication(), "sp_game_data").putString("agemnet", "1");
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();

        answer(activity, false);
        // Three seconds of looper time let any delayed step run before the dialog is read.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        Dialog settings = ShadowDialog.getLatestDialog();
        assertTrue(settings instanceof ConfirmDialog);
        assertTrue(settings.isShowing());
        // Drains every started activity, none of which may be MainActivity. A null component maps
        // to null, so implicit intents compare as not equal.
        for (android.content.Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null; ) {
            assertFalse(MainActivity.class.getName().equals(
                    started.getComponent() == null ? null : started.getComponent().getClassName()));
        }

        settings.findViewById(R.id.dialog_alert_cancel).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backDuringTheSplashDelayOpensNoMain() {
        PrefsHelper.open(RuntimeEnvironment.getApplication(), "sp_game_data").putString("agemnet", "1");
        // Consent and all three permissions are granted up front, so setup needs no dialog or
        // request and only the start delay remains.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        // The splash is torn down before its delay ends, and 3 s of looper time afterwards must
        // still start nothing.
        splash.pause().stop().destroy();
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        assertNull(shadowOf(splash.get()).getNextStartedActivity());
    }
}
