/*
 * Lets the superclass handle each reported issue first, then sends the issue's JSON to the shared
 * recorder according to the string from b(). "Trace_StartUp" goes to saveStartup along with the
 * enableColdStartup flag, "Trace_FPS" to saveFPS after scene, fps and date are extracted, and
 * "Trace_EvilMethod" to saveEvilMethod. Issues with any other string, or with null JSON, are not
 * stored.
 */
package com.cytavel.apm.matrix.listener;

import android.content.Context;

import c.a0.b.c.a_2;
import c.a0.b.f.b_2;

import com.cytavel.apm.matrix.record.APMEventRecorder;
import com.cytavel.apm.matrix.util.APMFunction;

import org.json.JSONObject;

public class APMPluginListener extends a_2 {
  public static final String TAG = "APMPluginListener";
  public boolean enableColdStartup;

  public APMPluginListener(Context context) {
    super(context);
  }

  @Override
  public void onReportIssue(c.a0.b.d.a_2 issue) {
    super.onReportIssue(issue);
    b_2.c(TAG, "issue.toString() == " + issue.toString());
    JSONObject jsonObject = issue.a();
    // All three store calls run for every issue, but each checks a different string, so at most
    // one of them saves.
    storageStartupInfo(issue, jsonObject);
    storageFPSInfo(issue, jsonObject);
    storageEvilMethodInfo(issue, jsonObject);
  }

  private void storageStartupInfo(c.a0.b.d.a_2 issue, JSONObject jsonObject) {
    if (jsonObject != null
        && "Trace_StartUp".equals(issue.b())) {
      APMEventRecorder.getInstance().saveStartup(jsonObject, enableColdStartup);
    }
  }

  private void storageFPSInfo(c.a0.b.d.a_2 issue, JSONObject jsonObject) {
    if (jsonObject != null
        && "Trace_FPS".equals(issue.b())) {
      String scene = APMFunction.getStringFromJSON(jsonObject, "scene");
      Double fps = APMFunction.getDoubleFromJSON(jsonObject, "fps");
      String date = APMFunction.getDate(jsonObject);
      // Only fps is checked: a missing fps drops the issue, while scene and date are passed on as
      // returned.
      if (fps == null) {
        return;
      }
      b_2.c(TAG, "storageFPSInfo,start===" + jsonObject.toString());
      APMEventRecorder.getInstance().saveFPS(scene, fps, date);
      b_2.c(TAG, "storageFPSInfo,end");
    }
  }

  private void storageEvilMethodInfo(c.a0.b.d.a_2 issue, JSONObject jsonObject) {
    if (jsonObject != null
        && "Trace_EvilMethod".equals(issue.b())) {
      APMEventRecorder.getInstance().saveEvilMethod(jsonObject);
    }
  }

  public boolean isEnableColdStartup() {
    return enableColdStartup;
  }

  /**
   * The flag is read at each startup save, so a change affects only issues reported afterwards.
   */
  public void setEnableColdStartup(boolean enableColdStartup) {
    this.enableColdStartup = enableColdStartup;
  }
}
