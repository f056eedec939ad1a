/*
 * Drives the real-name verification screen under Robolectric with the submit view, the name and ID
 * fields, the shared prefs and the latest toast. A successful reply rewrites the cached user in
 * sp_user_data and closes the screen. An ID that fails the local check gets a toast and the screen
 * stays open. A space typed after the ID is removed from the field.
 */
package com.dravarix.game.yiju.activity;

import android.widget.TextView;

import app.util.PrefsHelper;

import com.dravarix.game.yiju.net.response.UserInfo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** J10: real-name verification sends the name and ID and marks the cached user verified. */
public class AutonymActivityTest extends ScreensTestBase {

    @Test
    public void verifiedUserIsStored() throws Exception {
        // The reply carries only an age, so certStatus going from the seeded 0 to 1 in the stored
        // user has to be set by the screen itself on success.
        answer("gaia.game.platform.user.personVerify", "{\"age\":30}");
        // Seeded before the activity is built so the screen starts with a token and a cached user,
        // and the assertions read this same user_info key back.
        PrefsHelper.open(app(), "sp_user_data").putString("token", "t1")
                .putString("user_info", "{\"guid\":\"u1\",\"certStatus\":0}");

        AutonymActivity activity = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        // The submit control is the binding's titleText view: it is disabled while both fields are
        // empty and enabled once both are filled.
        TextView submit = activity.binding.titleText;
        assertFalse(submit.isEnabled());
        activity.binding.nameEditText.setText("张三");
        activity.binding.codeEditText.setText("110101199003077777");
        assertTrue(submit.isEnabled());
        submit.performClick();
        // Runs the queued main-looper work so the reply is handled, the prefs written and the
        // toast shown before the assertions read them.
        ShadowLooper.idleMainLooper();

        UserInfo user = PrefsHelper.open(app(), "sp_user_data").getObject("user_info", UserInfo.class);
        assertEquals(Integer.valueOf(1), user.getCertStatus());
        assertEquals(Integer.valueOf(30), user.getAge());
        assertEquals("认证成功", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void spaceTypedAtTheEndOfTheIdIsDropped() {
        AutonymActivity activity = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        activity.binding.codeEditText.setText("1101");
        // The space is appended after the digits, as if typed, and must not remain in the field.
        activity.binding.codeEditText.getText().append(" ");
        assertEquals("1101", activity.binding.codeEditText.getText().toString());
    }

    @Test
    public void invalidIdIsRefusedLocally() {
        AutonymActivity activity = Robolectric.buildActivity(AutonymActivity.class).setup().get();
        activity.binding.nameEditText.setText("张三");
        // Four digits are too short for an ID, so the click must end in the error toast with the
        // screen still open.
        activity.binding.codeEditText.setText("1234");
        activity.binding.titleText.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("请输入正确的身份证号", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
