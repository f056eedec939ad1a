// Stand-in for the China Mobile quick-login SDK (com.cmic.sso.sdk, not served): the result callback.
package com.cmic.sso.sdk.auth;

import org.json.JSONObject;

public interface TokenListener {
    void onGetTokenComplete(JSONObject result);
}
