/*
 * Answers the "jhy/activity" JavaScript service. navigateToTag parses the call's JSON model, reads
 * its "tag" string and opens GameTagListActivity with that value in the "tagId" extra.
 */
package com.dravarix.game.yiju.web;

import android.content.Intent;

import app.hybrid.annotation.JsMethod;
import app.hybrid.annotation.JsService;

import com.dalbelio.hybrid.BaseHybridService;
import com.dalbelio.hybrid.JsCallProto;
import com.dravarix.game.yiju.activity.GameTagListActivity;

import org.json.JSONObject;

@JsService(name = "jhy/activity")
public class JhyActivityService extends BaseHybridService {

    @JsMethod
    public void navigateToTag(JsCallProto callProto) {
        try {
            JSONObject object = new JSONObject(callProto.getModel());
            String tagId = object.getString("tag");
            Intent intent = new Intent(getActivity(), GameTagListActivity.class);
            intent.putExtra("tagId", tagId);
            getActivity().startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
