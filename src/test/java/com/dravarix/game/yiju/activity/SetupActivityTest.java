/*
 * Seeds a verified session and opens the settings screen to check the state it shows. It then
 * confirms logout in its dialog and expects the token removed and only the login screen started.
 */
package com.dravarix.game.yiju.activity;

import android.app.Dialog;
import android.content.Intent;

import app.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** J11: settings show the verification state, and logout clears the session and opens the login screen. */
public class SetupActivityTest extends ScreensTestBase {

    @Test
    public void logoutClearsTheSessionAndOpensLogin() {
        // certStatus 1 in the stored user info is what the verified label and the disabled first
        // row are checked against.
        PrefsHelper.open(app(), "sp_user_data").putString("token", "t1")
                .putString("user_info", "{\"guid\":\"u1\",\"certStatus\":1}");

        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        assertEquals("已认证", setup.binding.secondText.getText().toString());
        assertFalse(setup.binding.firstText.isEnabled());
        assertEquals("V2.1.0", setup.binding.fifthText.getText().toString());

        setup.binding.fourthText.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(com.dravarix.game.yiju.R.id.dialog_user_sure).performClick();
        ShadowLooper.idleMainLooper();

        // getStringOrNull must give null, so logout removes the key rather than storing an empty
        // string.
        assertNull(PrefsHelper.open(app(), "sp_user_data").getStringOrNull("token"));
        Intent next = shadowOf(setup).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // A second poll yields null, so logout starts exactly one activity.
        assertNull(shadowOf(setup).getNextStartedActivity());
    }
}
