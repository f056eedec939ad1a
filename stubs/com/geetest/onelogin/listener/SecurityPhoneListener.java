// Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin, not served): the masked-number callback.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class SecurityPhoneListener {
    public abstract void onSuccess(String securityPhone, String operator);

    public abstract void onFailed(JSONObject result);
}
