/*
 * Lets page scripts change the navigation bar of the GameFragment hosting them, under the service
 * name "NavBar". Both calls parse the model as JSON and do nothing when the host is not a
 * GameFragment; parse errors are printed and ignored.
 */
package com.dravarix.lib.dorbelix.web.hyBird;

import app.hybrid.annotation.JsMethod;
import app.hybrid.annotation.JsService;

import app.web.GameFragment;

import com.dalbelio.hybrid.BaseHybridService;
import com.dalbelio.hybrid.JsCallProto;

import org.json.JSONObject;

@JsService(name = "NavBar")
public class HyBirdNavService extends BaseHybridService {



    @JsMethod
    public void setPageTitle(JsCallProto jsCallProto) {
        try {
            JSONObject jsonObject = new JSONObject(jsCallProto.getModel());
            // getString throws when "title" is missing, so such a call leaves the title unchanged.
            String pageTitle = jsonObject.getString("title");
            if (getHost().getHostObject() instanceof GameFragment){
                ((GameFragment) getHost().getHostObject()).setTitle(pageTitle);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @JsMethod
    public void showNaviBar(JsCallProto jsCallProto) {
        try {
            JSONObject jsonObject = new JSONObject(jsCallProto.getModel());
            // getBoolean accepts a boolean or the strings "true" and "false"; any other value
            // throws and leaves the bar as it is.
            boolean isShow = jsonObject.getBoolean("isShow");
            if (getHost().getHostObject() instanceof GameFragment){
                ((GameFragment) getHost().getHostObject()).setShowTopBar(isShow);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
