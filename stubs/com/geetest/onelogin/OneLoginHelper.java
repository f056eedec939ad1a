// Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin, not served). The SDK gets a token
// from the carrier over the SIM's data link; here there is no carrier, so requests answer with a
// failure result and no SIM operator is known.
package com.geetest.onelogin;

import android.content.Context;

import com.geetest.onelogin.listener.AbstractOneLoginListener;
import com.geetest.onelogin.listener.SecurityPhoneListener;

import org.json.JSONException;
import org.json.JSONObject;

public class OneLoginHelper {
    private static final OneLoginHelper INSTANCE = new OneLoginHelper();

    public static OneLoginHelper with() {
        return INSTANCE;
    }

    public OneLoginHelper setLogEnable(boolean enable) {
        return this;
    }

    public OneLoginHelper init(Context context, String appId) {
        return this;
    }

    public OneLoginHelper register(String businessId, int timeout) {
        return this;
    }

    public void requestToken(AbstractOneLoginListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("status", 500);
            result.put("metadata", new JSONObject().put("error_data", "OneLogin SDK not present (stand-in)"));
        } catch (JSONException ignored) {
        }
        listener.onResult(result);
    }

    public void requestSecurityPhone(SecurityPhoneListener listener) {
        JSONObject result = new JSONObject();
        try {
            result.put("resultCode", "-1");
        } catch (JSONException ignored) {
        }
        listener.onFailed(result);
    }

    public String getSimOperator(Context context) {
        return null;
    }
}
