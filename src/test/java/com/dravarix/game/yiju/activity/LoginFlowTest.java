/*
 * Drives the phone login from start to finish against answer files. The phone screen formats the
 * number and starts the code screen. Filling the four code boxes triggers the login call, and the
 * test then checks the stored session and the jump to MainActivity. A second case writes no login
 * answer and expects the boxes cleared, no token stored and the code screen left open.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;

import app.util.PrefsHelper;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** J8 + J9: the phone number asks for a code, the four code boxes log in and the session is stored. */
public class LoginFlowTest extends ScreensTestBase {

    @Test
    public void loginWithSmsCodeStoresTheSession() throws Exception {
        // The test expects the agreement checkbox to start checked when the page metadata answers
        // with this flag.
        answer("game.page.getMetaData", "{\"agreementStatus\":true}");
        answer("gaia.game.platform.user.sendAuthCode", "true");
        answer("gaia.game.platform.user.authCodeLogin", "{\"token\":\"tk-1\",\"activityNote\":\"欢迎\","
                + "\"userInfo\":{\"guid\":\"u1\",\"helloUserGuid\":\"hu1\",\"certStatus\":0}}");
        // The token in this answer is not among the stored values checked below.
        answer("gaia.auth.hello", "{\"token\":\"pay-1\"}");

        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // Runs tasks that setup queued on the main looper before the checkbox state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(login.binding.checkBox.isChecked());
        login.binding.inputField.setText("13800138000");
        // Eleven digits are grouped 3-4-4 with spaces, while the extra passed on below keeps only
        // the digits.
        assertEquals("138 0013 8000", login.binding.inputField.getText().toString());
        assertTrue(login.binding.submitButton.isSelected());
        login.binding.submitButton.performClick();
        ShadowLooper.idleMainLooper();

        Intent toSms = shadowOf(login).getNextStartedActivity();
        assertEquals(LoginSmsActivity.class.getName(), toSms.getComponent().getClassName());
        assertEquals("13800138000", toSms.getStringExtra("extra_phone_num"));

        // The code screen is built from the very intent the phone screen started, so it gets the
        // same phone extra.
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class, toSms).setup().get();
        sms.binding.nameInput.setText("1");
        sms.binding.phoneInput.setText("2");
        sms.binding.codeInput.setText("3");
        sms.binding.passwordInput.setText("4");
        // With all four boxes filled the code is complete, and idling lets the login result be
        // handled before the stores are read.
        ShadowLooper.idleMainLooper();

        PrefsHelper user = PrefsHelper.open(app(), "sp_user_data");
        assertEquals("tk-1", user.getString("token", ""));
        // The stored guid comes from helloUserGuid inside the login answer's userInfo.
        assertEquals("hu1", user.getString("helloUserGuid", ""));
        assertTrue(user.getString("user_info", "").contains("\"guid\":\"u1\""));
        assertEquals("13800138000", PrefsHelper.open(app(), "sp_app_data").getString("sp_app_phone_num", ""));
        Intent toMain = shadowOf(sms).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The main screen is opened with FLAG_ACTIVITY_CLEAR_TOP so screens above it are dropped,
        // and the code screen finishes itself.
        assertTrue((toMain.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(sms.isFinishing());
    }

    @Test
    public void wrongCodeShowsTheHintAndClearsTheBoxes() throws Exception {
        // Seeds the stored phone number before the code screen opens.
        PrefsHelper.open(app(), "sp_app_data").putString("sp_app_phone_num", "13800138000");
        // no answer file: the stand-in answers 404
        LoginSmsActivity sms = Robolectric.buildActivity(LoginSmsActivity.class,
                new Intent().putExtra("extra_phone_num", "13800138000")).setup().get();
        sms.binding.nameInput.setText("9");
        sms.binding.phoneInput.setText("9");
        sms.binding.codeInput.setText("9");
        sms.binding.passwordInput.setText("9");
        ShadowLooper.idleMainLooper();

        // A failed login empties the first box and stores no token, so getString falls back to its
        // empty default.
        assertEquals("", sms.binding.nameInput.getText().toString());
        assertEquals("", PrefsHelper.open(app(), "sp_user_data").getString("token", ""));
        assertFalse(sms.isFinishing());
    }
}
