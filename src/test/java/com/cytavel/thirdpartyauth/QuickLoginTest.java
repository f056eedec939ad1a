/*
 * Registers the CMCC platform through HelloThirdPartyAuth with a PlatformConfig and starts an auth
 * request on it. Under the test runtime the request fails through AuthListener.onFailed with code
 * "-1" and the cmccauth quick_login_fail string, which the test reads from the app's resources.
 */
package com.cytavel.thirdpartyauth;

import android.app.Application;

import com.cytavel.thirdpartyauth.init.config.PlatformConfig;
import com.cytavel.thirdpartyauth.listener.AuthListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** The CMCC platform is found through its service entry and answers a token request; without a carrier it fails with the quick-login text. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class QuickLoginTest {

    @Test
    public void cmccPlatformReportsFailureWithoutCarrier() {
        Application app = RuntimeEnvironment.getApplication();
        PlatformConfig config = new PlatformConfig("CMCC");
        // The id and key are fixed test values; the failure comes before they matter.
        config.init("app-id", "app-key");
        HelloThirdPartyAuth.init(app, config);
        assertNotNull(HelloThirdPartyAuth.getPlatform("CMCC"));

        // A two-slot array holds the code and message handed to onFailed.
        final String[] failure = new String[2];
        HelloThirdPartyAuth.startAuth(app, "CMCC", new AuthListener<String>() {
            @Override public void onFailed(String code, String msg) { failure[0] = code; failure[1] = msg; }
            @Override public void onSuccess(String data) { }
        });
        // The test reads the slots right after startAuth returns, so the failure is reported
        // before it returns.
        assertEquals("-1", failure[0]);
        assertEquals(app.getString(com.cytavel.cmccauth.R.string.quick_login_fail), failure[1]);
    }
}
