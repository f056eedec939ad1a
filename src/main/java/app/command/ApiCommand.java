/*
 * Sends an ApiRequest to a fixed URL through the default net client and converts the response data
 * into the caller's type. sendRequest stamps the app version and, for requests with a token, a
 * ticket from the registered name service. handleResponse then maps the data with handleData and
 * reports it through the ApiCallback, which also serves as the base class's error listener.
 */
package app.command;

import android.content.Context;
import android.text.TextUtils;

import app.command.callback.ApiCallback;
import app.registry.ServiceRegistry;
import app.device.DeviceIdProvider;

import com.cytavel.corebundle.net.model.api.ApiRequest;
import com.cytavel.corebundle.net.model.api.ApiResponse;

import java.util.List;
import java.util.Map;

import net.garrobex.NetClientHolder;
import net.garrobex.ResultCallback;
import net.valnelor.JsonUtils;

import org.json.JSONArray;

public class ApiCommand<Data> extends AbstractApiCommand<ApiResponse> {
    public ApiRequest apiRequest;
    public ApiCallback<Data> dataCallback;
    public String apiUrl;

    public ApiCommand(Context context, ApiRequest apiRequest, String apiUrl,
                      boolean checkData, ApiCallback<Data> callback) {
        super(context, checkData, callback);
        this.apiRequest = apiRequest;
        this.apiUrl = apiUrl;
        this.dataCallback = callback;
    }

    @Override
    public void sendRequest(ResultCallback callback) {
        apiRequest.setVersion(DeviceIdProvider.getVersion(context));

        // A ticket is set only when the request already carries a token and the name service
        // returns a non-empty name.
        if (!TextUtils.isEmpty(apiRequest.getToken())) {
            String ticket = ServiceRegistry.getInstance().getService().getName();
            if (!TextUtils.isEmpty(ticket)) {
                apiRequest.setTicket(ticket);
            }
        }

        NetClientHolder.getDefaultClient().request(apiUrl, apiRequest, callback);
    }

    @Override
    public void handleResponse(ApiResponse response) {
        // Same isActive() rule as notifyError, but these calls are made directly, without
        // postToMain.
        if (dataCallback != null && !dataCallback.isActive()) {
            Object json = response.getData();
            if (json == null) {
                // With checkData false, missing data is delivered as a success with null;
                // otherwise the listener gets -1.
                if (!checkData) {
                    dataCallback.onApiSuccess(null);
                } else {
                    dataCallback.onError(-1, "");
                }
                return;
            }
            Data data = handleData(json);
            // -99 means the data could not be converted: for example, a Map whose JSON does not
            // fit getDataClazz, or a value of a type handleData does not handle.
            if (data == null) {
                dataCallback.onError(-99, "");
                return;
            }
            dataCallback.onApiSuccess(data);
        }
    }

    // Maps and lists are converted to the request's data class; simple values pass through
    @SuppressWarnings("unchecked")
    private Data handleData(Object json) {
        Data data = null;
        if (json != null) {
            if (json instanceof Map) {
                try {
                    data = (Data) JsonUtils.fromJson(JsonUtils.toJson(json), apiRequest.getDataClazz());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else if (json instanceof String || json instanceof Boolean
                || json instanceof Integer || json instanceof Double) {
                // Returned as-is under an unchecked cast, so a mismatch with Data surfaces only
                // where the caller uses the value.
                data = (Data) json;
            } else if (json instanceof List) {
                try {
                    // The list is serialized, parsed as a JSONArray and printed again before the
                    // same conversion used for maps.
                    data = (Data) JsonUtils.fromJson(new JSONArray(JsonUtils.toJson(json)).toString(),
                        apiRequest.getDataClazz());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        return data;
    }

}
