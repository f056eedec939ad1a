/*
 * Sends stored analytics logs to the configured URL as form-encoded POSTs over OkHttp. flushAll
 * drains the store one level at a time. flushBatch repeatedly fetches a batch payload and posts
 * it. post sends one formatted record on its own. Each send counts as a success only when the HTTP
 * response is successful.
 */
package app.ubt;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.RestrictTo;

import app.ubt.util.HttpClients;
import app.ubt.util.LogFormatter;

import com.talrelia.ckubt.model.UbtLogData;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import java.io.IOException;

@RestrictTo(RestrictTo.Scope.LIBRARY)
class UbtPoster {
    private final OkHttpClient client = HttpClients.createClient();
    /**
     * Copied from UbtManager when the poster is created; later setUploadUrl calls do not change
     * it.
     */
    private String url;
    private LogStorage queue;

    UbtPoster() {
        this.queue = UbtManager.getInstance().getQueue();
        this.url = UbtManager.getInstance().getUploadUrl();
    }

    boolean flushAll() {
        // Levels go error, then debug, then info; the first level that fails stops the flush and
        // leaves the later levels stored.
        if (!flushBatch("error")) return false;
        if (!flushBatch("debug")) return false;
        if (!flushBatch("info")) return false;
        return true;
    }

    boolean flushBatch(String level) {
        LogBatch batch = queue.queryLogs(level, 300);

        // A null or empty payload ends the loop with success; for example, EmptyBatch returns null
        // at once, so flushBatch returns true without sending anything.
        for (String payload = batch.next(); !TextUtils.isEmpty(payload); payload = batch.next()) {
            boolean success = postPayload(payload);
            if (!success) {
                return false;
            }

            if (!batch.hasNext()) {
                break;
            }
            batch.hasNext();

            // A fresh batch is fetched from the store for each round instead of reading on from
            // the old one.
            batch = queue.queryLogs(level, 300);
        }

        return true;
    }

    boolean postPayload(String payload) {
        if (TextUtils.isEmpty(payload)) {
            return false;
        }

        Request.Builder builder = new Request.Builder();
        builder.url(url);
        builder.header("connection", "keep-alive");
        builder.addHeader("Charset", "UTF-8");

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        // The whole batch text goes into one form field named loggingList.
        formBodyBuilder.add("loggingList", payload);

        builder.post(formBodyBuilder.build());

        UbtManager.getInstance().isDebug();

        Response response = null;
        try {
            response = client.newCall(builder.build()).execute();
            // True only for HTTP status 200 to 299; network errors are logged below and give
            // false.
            return response.isSuccessful();
        } catch (IOException e) {
            Log.e("UBTPostManager", "ubt send to server", e);
            return false;
        } finally {
            try {
                if (response != null && response.body() != null) {
                    // The response body is closed in every case so the connection can be released.
                    response.body().close();
                }
            } catch (Exception e) {
                Log.e("UBTPostManager", "ubt send to server success, but caught exception on close response body", e);
            }
        }

    }


    boolean post(String level, UbtLogData data) {
        // Formats one record with LogFormatter and sends it through the same path as batches.
        return postPayload(LogFormatter.format(level, data));
    }
}
