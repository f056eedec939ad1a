/*
 * Drives the JavaScript bridge that HybridManager adds to a WebView under the name "AppFunctions".
 * setUp builds the activity and WebView, runs init, and takes the registered HybridControl back
 * from the shadow WebView. call() sends a callNative JSON naming classMap, method and callbackId
 * with empty params, idles the main looper, and returns the last evaluated script, where the
 * bridge's HybridCallback answer appears.
 */
package com.dalbelio.hybrid;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.webkit.WebView;

import com.dalbelio.hybrid.control.HybridControl;
import com.dalbelio.hybrid.host.HybridHost;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.shadows.ShadowNetworkInfo;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Page JavaScript calls AppFunctions.callNative(json); the bridge runs the named service and answers. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HybridBridgeTest {

    private Activity activity;
    private WebView webView;
    /**
     * The object the page's script would call, as the WebView holds it.
     */
    private HybridControl appFunctions;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        webView = new WebView(activity);
        // The host object is the activity, and startActivityForResult is ignored.
        new HybridManager().init(activity, new HybridHost() {
            @Override public Object getHostObject() { return activity; }
            @Override public void startActivityForResult(Intent intent, int requestCode) { }
        }, webView, "AppFunctions");
        appFunctions = (HybridControl) shadowOf(webView).getJavascriptInterface("AppFunctions");
    }

    private String call(String classMap, String method, String callbackId) {
        // The params value is a JSON string holding "{}", not a nested object.
        appFunctions.callNative("{\"classMap\":\"" + classMap + "\",\"method\":\"" + method
                + "\",\"params\":\"{}\",\"callbackId\":\"" + callbackId + "\"}");
        // The answer is evaluated on the main looper, so it has to run before the script is read.
        ShadowLooper.idleMainLooper();
        return shadowOf(webView).getLastEvaluatedJavascript();
    }

    @Test
    public void gameServiceAnswersTheNetworkType() {
        ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Activity.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(cm).setActiveNetworkInfo(wifi);
        // With an active Wi-Fi network named "WIFI", getNetWorkType answers code 0 with result 1.
        String js = call("jhy/game", "getNetWorkType", "7");
        assertTrue(js, js.contains("HybridCallback(\"7\",{\"code\":0,\"data\":{\"result\":1}})"));
    }

    @Test
    public void gameServiceAnswersAnEmptyTokenBeforeLogin() {
        // No login has happened in this test, so the token comes back as an empty string.
        String js = call("jhy/game", "getToken", "8");
        assertTrue(js, js.contains("HybridCallback(\"8\",{\"code\":0,\"data\":{\"token\":\"\"}})"));
    }

    @Test
    public void unknownServiceIsAnsweredWithItsCode() {
        // An unknown classMap still gets a callback with the same id; only code 2 at the start of
        // the answer is checked.
        String js = call("no/such", "anything", "9");
        assertTrue(js, js.contains("HybridCallback(\"9\",{\"code\":2"));
    }

    @Test
    public void systemServiceClosesThePage() {
        // An empty callback id is used; the check is that the host activity is finishing, not the
        // reply.
        call("SystemUtil", "closeWebView", "");
        assertTrue(activity.isFinishing());
    }
}
