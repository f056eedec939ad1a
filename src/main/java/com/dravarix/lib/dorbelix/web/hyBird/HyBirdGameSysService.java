/*
 * Exposes "SystemUtil" calls to page scripts: closing the hosting activity and starting an APK
 * download described by a JSON model. Downloads are throttled through lastDownloadTime. The
 * model's title, URL and file name then become a DownloadFileCommandImpl, and any failure while
 * parsing or setting up is logged and dropped.
 */
package com.dravarix.lib.dorbelix.web.hyBird;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import app.hybrid.annotation.JsMethod;
import app.hybrid.annotation.JsService;

import app.web.DownloadFileCommandImpl;

import com.dalbelio.hybrid.BaseHybridService;
import com.dalbelio.hybrid.JsCallProto;

import java.io.File;
import java.util.Calendar;

import org.json.JSONObject;

@JsService(name = "SystemUtil")
public class HyBirdGameSysService extends BaseHybridService {
    /**
     * Time in milliseconds of the last accepted download; it starts at 0, so the first request
     * always passes.
     */
    public long lastDownloadTime=0;

    @JsMethod
    public void closeWebView() {
        try {
            // Nothing happens when the service has no activity, and exceptions thrown while
            // finishing are swallowed.
            if (getActivity() != null) {
                getActivity().finish();
            }
        } catch (Exception e) {

        }
    }


    @JsMethod
    public void downloadApk(JsCallProto jsCallProto){
        startDownload(jsCallProto);

    }


    public final void startDownload(JsCallProto jsCallProto){
        try {
            // ignore requests that come within one second of the last one
            long now=Calendar.getInstance().getTimeInMillis();
            // For example, with the last accepted request at 10000 ms, a request at 10800 differs
            // by 800 and is dropped with the timestamp unchanged, while one at 11001 is accepted.
            if (now-lastDownloadTime>1000){
                lastDownloadTime=now;
            }else {
                return;
            }

            String data = jsCallProto.getModel();
            JSONObject jsonObject = new JSONObject(data);
            String title = jsonObject.optString("noticeTitle");
            String url = jsonObject.optString("downloadUrl");
            String file = jsonObject.optString("fileName");
            // A request without a URL is ignored, though it has already updated the timestamp and
            // so blocks others for a second.
            if (!TextUtils.isEmpty(url)) {
                Activity activity = getActivity();

                Context context = activity.getApplicationContext();
                DownloadFileCommandImpl command = null;
                if (TextUtils.isEmpty(title)) {
                    // A missing notice title falls back to the app's label.
                    title = getAppLabel(activity);
                }
                String mTxt = "正在下载…";
                String fileName;
                // getName keeps only the last path segment, so "a/b/game" is saved as "game.apk";
                // an empty name gets a timestamped default instead.
                String baseName = TextUtils.isEmpty(file) ? "" : new File(file).getName();
                if (!TextUtils.isEmpty(baseName)) {
                    fileName = baseName + ".apk";
                } else {
                    fileName = "Hello_extra_download" + System.currentTimeMillis() + ".apk";
                }
                command = new DownloadFileCommandImpl(context, title, mTxt, fileName, url);
                command.start();
            }
        }catch (Exception e){
            Log.e("HyBirdGameSysService", "startDownload failed", e);
        }
    }


    public String getAppLabel(Context context) {
        PackageManager pm = context.getPackageManager();
        try {
            ApplicationInfo ai = pm.getPackageInfo(context.getPackageName(), 0).applicationInfo;
            // Resolves labelRes as a string resource; an empty string is returned if the package
            // lookup fails.
            return context.getResources().getString(ai.labelRes);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
