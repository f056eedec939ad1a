/*
 * Exposes game-related native calls to page scripts under the service name "jhy/game". Each
 * replying method reads the call's callback id, computes a value from the device or stored data,
 * and returns a JSONObject through the callback handler. goAppSetting and goTaskDialog send no
 * reply. Methods other than getNetWorkType fall back to id "10" when the call carries none.
 * openGame builds a GameInfo from the page's JSON and launches WebGameActivity.
 */
package com.dravarix.lib.dorbelix.web.hyBird;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import app.hybrid.annotation.JsMethod;
import app.hybrid.annotation.JsService;
import app.values.BooleanValue;
import app.dorbelix.util.JsonUtils;
import app.dorbelix.util.ShortcutHelper;
import app.ubt.util.NetworkUtils;

import com.dalbelio.hybrid.BaseHybridService;
import com.dalbelio.hybrid.JsCallProto;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.util.UserDevice;
import com.dravarix.lib.dorbelix.web.WebGameActivity;

import com.blankj.utilcode.util.BarUtils;

import org.greenrobot.eventbus.EventBus;

import org.json.JSONException;
import org.json.JSONObject;

@JsService(name = "jhy/game")
public class HyBirdGameService extends BaseHybridService {

    public String callbackId = "10";

    @JsMethod
    public void getNetWorkType(JsCallProto jsCallProto) {
        String id = jsCallProto.getCallbackId();
        // The platform's network type is mapped to a compact code: type 4 gives 1; types 1, 2, 3
        // and G4 give 2; anything else gives 0. For example, type 2 returns result 2.
        int type = NetworkUtils.getNetworkType(getActivity());
        JSONObject res = new JSONObject();
        int t = 0;
        if (type == 4) {
            t = 1;
        } else if (type == 1 || type == 2 || type == 3 || type == NetworkUtils.G4) {
            t = 2;
        }
        try {
            res.put("result", t);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getJsCallbackHandler().callbackOk(res, id);
    }

    @JsMethod
    public void getStatusBarHeight(JsCallProto jsCallProto) {
        String id = "10";
        if (jsCallProto != null && !TextUtils.isEmpty(jsCallProto.getCallbackId())) {
            id = jsCallProto.getCallbackId();
        }
        Log.e("jsCallProto", jsCallProto.toString());
        JSONObject res = new JSONObject();
        // BarUtils reports the height in pixels, and the value is sent unchanged as
        // statusBarHeight.
        int height = BarUtils.getStatusBarHeight();
        try {
            res.put("statusBarHeight", height);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getJsCallbackHandler().callbackOk(res, id);
    }

    @JsMethod
    public void getToken(JsCallProto jsCallProto) {
        Object jsData = jsCallProto.getModel();
        String id = "10";
        if (jsCallProto != null && !TextUtils.isEmpty(jsCallProto.getCallbackId())) {
            id = jsCallProto.getCallbackId();
        }

        Log.e("jsCallProto", jsCallProto.toString());
        // Reads the same preference file and key as HBWebActivity. An empty token is still
        // returned, as an empty string, after a toast.
        SharedPreferences user = getActivity().getSharedPreferences("sp_user_data", Context.MODE_PRIVATE);
        String token = user.getString("token", "");
        if (TextUtils.isEmpty(token)) {
            Toast.makeText(getActivity(), "no token", Toast.LENGTH_LONG).show();
        }
        JSONObject result = new JSONObject();

        try {
            result.put("token", token);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getJsCallbackHandler().callbackOk(result, id);
    }


    @JsMethod
    public void goAppSetting() {
        // The brand is lowercased so the comparison with "oppo" ignores case; the resulting flag
        // is passed to ShortcutHelper.
        String phoneBrand = UserDevice.Companion.getMInstance().getBrand().toLowerCase();
        ShortcutHelper.INSTANCE.openSettings(getActivity(), "oppo".equals(phoneBrand));
    }

    @JsMethod
    public void judgeShortCut(JsCallProto jsCallProto) {
        String id = "10";
        if (jsCallProto != null && !TextUtils.isEmpty(jsCallProto.getCallbackId())) {
            id = jsCallProto.getCallbackId();
        }
        JSONObject res = new JSONObject();
        // The integer status from ShortcutHelper is passed through unchanged as result.
        int status = ShortcutHelper.INSTANCE.getShortcutStatus(getActivity(), false);
        try {
            res.put("result", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getJsCallbackHandler().callbackOk(res, id);
    }

    @JsMethod
    public void setShortCut(JsCallProto jsCallProto) {
        String id = "10";
        if (jsCallProto != null && !TextUtils.isEmpty(jsCallProto.getCallbackId())) {
            id = jsCallProto.getCallbackId();
        }
        JSONObject res = new JSONObject();
        // Adds a shortcut with a fixed label and returns its boolean outcome as result.
        boolean status = ShortcutHelper.INSTANCE.addShortcut(getActivity(), "游戏中心");
        try {
            res.put("result", status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        getJsCallbackHandler().callbackOk(res, id);
    }

    @JsMethod
    public void openGame(JsCallProto jsCallProto) {
        String id = "10";
        if (jsCallProto != null && !TextUtils.isEmpty(jsCallProto.getCallbackId())) {
            id = jsCallProto.getCallbackId();
        }
        String data = jsCallProto.getModel();
        // The model must be JSON matching GameInfo's fields. The page gets an empty-object reply
        // right after the activity is started, without waiting for the game.
        GameInfo gameInfo = JsonUtils.INSTANCE.fromJson(data, GameInfo.class);
        WebGameActivity.Companion.launch(getActivity(), gameInfo, 4);
        getJsCallbackHandler().callbackOk(new JSONObject(), id);
    }

    @JsMethod
    public void goTaskDialog(JsCallProto jsCallProto) {
        // Posts BooleanValue(true) on EventBus for a subscriber to act on; the page gets no reply.
        EventBus.getDefault().post(new BooleanValue(true));
    }
}
