/*
 * Gives pages in GuideWebViewActivity native calls through @JavascriptInterface methods. With
 * these, script can launch installed apps, log clicks and page source, forward title calls to the
 * activity, and read the channel id, the token and a fixed version code. Download state for an APK
 * URL flows from getProgress through getDownloadProgress. That method maps the URL to a local file
 * with resolveDownloadFile and compares the file's size with the server's Content-Length from
 * fetchContentLength.
 */
package com.dravarix.game.yiju.tencentx5;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.blankj.utilcode.util.ActivityUtils;
import com.dravarix.game.yiju.util.ChannelUtil;
import com.dravarix.game.yiju.util.ClickListenerFactory;
import com.dravarix.game.yiju.util.UserInfo;

import java.io.File;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class MyJavascriptGuideInterface {

    private Context context;
    private GuideWebViewActivity activity;


    public MyJavascriptGuideInterface(Context context, GuideWebViewActivity activity) {
        this.context = context;
        this.activity = activity;
    }

    @JavascriptInterface
    public boolean startAPP(String appPackageName) {
        PackageManager packageManager = context.getPackageManager();
        // A null launch intent, meaning no launchable activity for the package, returns false.
        // Otherwise MAIN and LAUNCHER are set before the start.
        Intent intent = packageManager.getLaunchIntentForPackage(appPackageName);
        if (intent == null) {
            return false;
        } else {
            intent.addCategory("android.intent.category.LAUNCHER");
            intent.setAction("android.intent.action.MAIN");
            ActivityUtils.startActivity(intent);
            return true;
        }
    }

    @JavascriptInterface
    public void startFunction() {
        Log.e("startFunction", "----无参");
    }

    @JavascriptInterface
    public void startFunction(String functionName) {
        Log.e("startFunction", "----有参" + functionName);
    }

    @JavascriptInterface
    public void closeWeb() {
        ClickListenerFactory.close();
    }

    @JavascriptInterface
    public void showSource(String html) {
        Log.e("showSourceCode", html);
        // html即为html代码
    }

    @JavascriptInterface
    public void setTitle(String title) {
        activity.setTitle(title);
    }

    @JavascriptInterface
    public void setRightTitle(String type, String item_pk, String title) {
        activity.setRightTitle(type, item_pk, title);
    }

    @JavascriptInterface
    public void textClick(String type, String item_pk) {
        // Logs only when both arguments are non-empty.
        if (!(TextUtils.isEmpty(type) || TextUtils.isEmpty(item_pk))) {
            Log.e("textClick", "----点击了文字");
            Log.e("type", type);
            Log.e("item_pk", item_pk);
        }
    }

    @JavascriptInterface
    public void imageClick(String src) {
        Log.e("imageClick", "----点击了图片");
        Log.e("src", src);
    }

    /**
     * 获取进度条
     *
     * @param package_name 包名
     * @return -1 表示文件不存在 其他为进度
     */
    @JavascriptInterface
    public long getProgress(String url, String package_name) {
        // Return codes are as follows. A nonzero int stored under the URL in the "data"
        // preferences wins. An installed package gives 101. Otherwise the download percent 0 to
        // 100 is returned, with 0 turned into -1. Each uninstalled path makes a network request
        // for the size.
        int var = context.getSharedPreferences("data", Context.MODE_PRIVATE).getInt(url, 0);
        if (var != 0) {
            return (long) var;
        }

        PackageManager packageManager = context.getPackageManager();
        Intent intent = packageManager.getLaunchIntentForPackage(package_name);
        if (intent == null) {
            //无APP
            if (DefaultDownLoaderImpl.ExecuteTasksMap.getInstance().contains(url)) {
                // For a URL that DefaultDownLoaderImpl lists as running, the raw percent is
                // returned, so a task that has just started reports 0 rather than -1.
                return getDownloadProgress(url, fetchContentLength(url));
            }

            long progress = getDownloadProgress(url, fetchContentLength(url));
            if (progress == 0) {
                return -1L;
            }

            return progress;
        }

        //已安装APP
        return 101L;
    }

    @JavascriptInterface
    public String getChannelId() {
        return ChannelUtil.getChannelId(context);
    }

    @JavascriptInterface
    public int getVersionCode() {
        return 38;
    }

    @JavascriptInterface
    public String getToken() {
        return UserInfo.token;
    }

    private long getDownloadProgress(String url, long contentLength) {
        File downloadFile = resolveDownloadFile("", url);
        if (downloadFile == null) {
            return 0L;
        }

        // The download counts as complete only when the size is known and the file has reached it.
        // It yields 100 when ApkInstallUtils returns an install intent; the intent itself is not
        // started here. A null intent falls through to 0.
        if (contentLength > 0 && downloadFile.exists() && downloadFile.length() >= contentLength) {
            Intent installIntent = ApkInstallUtils.getInstallIntent(context, downloadFile);
            if (installIntent != null) {
                try {
                    if (!(context instanceof Activity)) {
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    }
                    return 100L;
                } catch (Throwable throwable) {
                    if (DebugConfig.isDebug()) {
                        throwable.printStackTrace();
                    }
                }
            }
        } else {
            //文件未下载完
            long progress = 0L;
            if (downloadFile.exists() && contentLength > 0) {
                // The multiplication is done in long, so large files cannot overflow. For example,
                // 500,000 of 2,000,000 bytes gives 25. An unknown size (zero or -1) leaves the
                // result at 0.
                progress = (100L * downloadFile.length()) / contentLength;
            }
            return progress;
        }

        return 0L;
    }

    private File resolveDownloadFile(String contentDisposition, String url) {
        try {
            String apkName = extractFileName(contentDisposition);
            if (TextUtils.isEmpty(apkName) && (!TextUtils.isEmpty(url))) {
                Uri uri = Uri.parse(url);
                apkName = uri.getPath().substring(uri.getPath().lastIndexOf('/') + 1);
            }

            if (!TextUtils.isEmpty(apkName) && apkName.length() > 64) {
                apkName = apkName.substring(apkName.length() - 64, apkName.length());
            }

            if (TextUtils.isEmpty(apkName)) {
                apkName = ApkInstallUtils.fileNameFromUrl(url);
            }

            return ApkInstallUtils.createFile(context, apkName, false);
        } catch (Throwable throwable) {
            if (DebugConfig.isDebug()) {
                throwable.printStackTrace();
            }
        }
        return null;
    }

    /**
     * Opening the connection and reading its length sends a request and waits for the response
     * headers. A malformed URL or an IOException gives 0. The stream's -1 for an unknown length is
     * passed through unchanged.
     */
    private long fetchContentLength(String pageUrl) {
        URL url = null;
        int contentLength = 0;
        try {
            url = new URL(pageUrl);
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        if (url == null) {
            return contentLength;
        }

        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) url.openConnection();
            contentLength = connection.getContentLength();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
        return contentLength;
    }

    private String extractFileName(String contentDisposition) {
        if (TextUtils.isEmpty(contentDisposition)) {
            return "";
        }

        String result = "";
        // The header is lowercased first. The greedy prefix makes the capture start after the last
        // "filename=", with quotes kept. For example, 'attachment; filename="Game.apk"' yields
        // '"game.apk"'.
        Pattern rgx = Pattern.compile(".*filename=(.*)");
        Matcher matcher = rgx.matcher(contentDisposition.toLowerCase());
        if (matcher.find()) {
            result = matcher.group(1);
        }
        return result;
    }
}
