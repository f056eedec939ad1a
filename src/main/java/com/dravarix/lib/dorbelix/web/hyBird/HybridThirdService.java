/*
 * Opens a URL from a page script in HBWebActivity, under the service name "Third". The URL comes
 * from the model's "url" key, and the activity starts in video mode, so it shows no countdown and
 * the user can leave without confirmation.
 */
package com.dravarix.lib.dorbelix.web.hyBird;

import android.content.Intent;

import app.hybrid.annotation.JsMethod;
import app.hybrid.annotation.JsService;

import com.dalbelio.hybrid.BaseHybridService;
import com.dalbelio.hybrid.JsCallProto;
import com.dalbelio.hybrid.host.HybridHost;
import com.dravarix.lib.dorbelix.web.HBWebActivity;

import org.json.JSONObject;

@JsService(name = "Third")
public class HybridThirdService extends BaseHybridService {

    @Override
    public void onCreate(HybridHost host) {
        super.onCreate(host);
        getActivity();
    }

    @JsMethod
    public void openThirdWeb(JsCallProto jsCallProto) {
        try {
            JSONObject jsonObject = new JSONObject(jsCallProto.getModel());
            // A missing "url" key throws and nothing opens; an empty URL starts HBWebActivity,
            // which then finishes itself at once.
            String url = jsonObject.getString("url");
            Intent intent = new Intent(getActivity(), HBWebActivity.class);
            intent.putExtra("extra_web_url", url);
            intent.putExtra("extra_video_mode",true);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
