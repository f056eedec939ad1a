// Stand-in for the Geetest OneLogin SDK (com.geetest.onelogin, not served): the token callback.
package com.geetest.onelogin.listener;

import org.json.JSONObject;

public abstract class AbstractOneLoginListener {
    public abstract void onResult(JSONObject result);
}
