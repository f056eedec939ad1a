/*
 * Uploads stored logs to the URL given to setUbtServerUrl. postEventsToServer drains storage type
 * by type in chunks, sending each chunk as a form field and deleting it only after a successful
 * response. sendToServer(type, data) sends one entry without touching storage.
 */
package com.talrelia.ckubt;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RestrictTo;

import com.talrelia.ckubt.model.UbtLogData;
import app.ubt.util.HttpClients;
import com.talrelia.ckubt.utils.UbtLogFormatUtil;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class UBTPostManager {
    private static final String TAG = "UBTPostManager";
    private final OkHttpClient okHttpClient;
    private UbtLogStorage ubtLogStorage;
    private String ubtServerUrl;

    public UBTPostManager() {
        okHttpClient = HttpClients.createClient();
        ubtLogStorage = UBTEventRecorder.getInstance().getLogStorage();
    }

    /**
     * An entry that formats to empty text is not sent and counts as a failure.
     */
    public boolean sendToServer(String type, UbtLogData ubtLogData) {
        return sendToServer(UbtLogFormatUtil.convertToUploadFormat(type, ubtLogData));
    }

    private boolean sendToServer(String uploadString) {
        if (TextUtils.isEmpty(uploadString)) {
            return false;
        }
        Request.Builder builder = new Request.Builder().url(ubtServerUrl)
                .header("connection", "keep-alive")
                .addHeader("Charset", "UTF-8");
        // The whole upload text goes in one form field named loggingList.
        FormBody body = new FormBody.Builder().add("loggingList", uploadString).build();
        builder.post(body);
        if (UBTEventRecorder.getInstance().isDebug()) {
            Log.d("ubt", uploadString);
        }
        Response response = null;
        try {
            response = okHttpClient.newCall(builder.build()).execute();
            // Success means an HTTP status from 200 to 299; network errors return false.
            return response.isSuccessful();
        } catch (IOException e) {
            Log.e(TAG, "ubt send to server", e);
            return false;
        } finally {
            if (response != null && response.body() != null) {
                try {
                    response.body().close();
                } catch (Exception e) {
                    Log.e(TAG, "ubt send to server success, but caught exception on close response body", e);
                }
            }
        }
    }

    /**
     * Types go in a fixed order (error, then debug, then info). The first failing type stops the
     * rest, so info logs wait while error logs cannot be sent.
     */
    public boolean postEventsToServer() {
        if (!postEventsToServer("error"))
            return false;
        if (!postEventsToServer("debug"))
            return false;
        if (!postEventsToServer("info"))
            return false;
        return true;
    }

    public void setUbtServerUrl(String ubtServerUrl) {
        this.ubtServerUrl = ubtServerUrl;
    }

    /**
     * Asks for 300 logs per round and repeats until the chunk's text is empty, as with
     * EmptyLogChunk's null. A failed send returns false and leaves the chunk stored; a failed
     * delete ends the loop but still returns true.
     */
    public boolean postEventsToServer(String type) {
        UbtLogChunk ubtLogChunk = ubtLogStorage.getLatestUbtLogs(type, 300);
        String logString = ubtLogChunk.getLogText();
        while (!TextUtils.isEmpty(logString)) {
            if (!sendToServer(logString)) {
                return false;
            }
            boolean deleteSuccess = ubtLogChunk.delete();
            if (!deleteSuccess) {
                break;
            }
            //success
            ubtLogChunk.delete();
            ubtLogChunk = ubtLogStorage.getLatestUbtLogs(type, 300);
            logString = ubtLogChunk.getLogText();
        }
        return true;
    }
}
