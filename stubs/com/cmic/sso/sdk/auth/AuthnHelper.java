// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served). The SDK talks to the
// carrier's gateway over the SIM's data link; here there is no carrier, so every request answers
// with a failure result and the network type reports no known operator.
package com.cmic.sso.sdk.auth;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

public class AuthnHelper {
    private static AuthnHelper instance;

    private AuthnHelper() {
    }

    public static synchronized AuthnHelper getInstance(Context context) {
        if (instance == null) {
            instance = new AuthnHelper();
        }
        return instance;
    }

    private static JSONObject notAvailable() {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
            result.put("desc", "carrier quick-login SDK not present (stand-in)");
        } catch (JSONException ignored) {
        }
        return result;
    }

    public void loginAuth(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(notAvailable());
    }

    public void getPhoneInfo(String appId, String appKey, TokenListener listener) {
        listener.onGetTokenComplete(notAvailable());
    }

    public JSONObject getNetworkType(Context context) {
        JSONObject result = new JSONObject();
        try {
            result.put("operatortype", "0");
            result.put("networktype", "0");
        } catch (JSONException ignored) {
        }
        return result;
    }
}
