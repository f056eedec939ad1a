package app.ip;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;

import com.cytavel.nettoolkit.entity.OutIp;

import app.ip.parse.IpParser;
import app.settings.ServerSettings;
import app.util.NetworkState;
import com.blankj.utilcode.util.NetworkUtils;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import org.json.JSONObject;

/**
 * 获取ip
 */
public class IpFetcher {

    static {
        String[] hosts = {
                "main.service.example",
                "electric.service.example",
                "taxiapi.service.example",
                "rapi.service.example",
                "bos.service.example",
                "rbos.service.example",
        };
    }


    /**
     * 获取内网ip
     */
    public static Observable<String> getLocalIp(final Context context) {
        // Only the application context is captured, so the deferred work on the io thread does not
        // hold the caller's context.
        final Application application = (Application) context.getApplicationContext();
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                NetworkState networkState = new NetworkState(application);
                boolean isNetworkAvailable = networkState.isConnected();
                String ip = "";
                if (isNetworkAvailable) {
                    // When getNetworkType returns 1 the address comes from getIpAddressByWifi;
                    // otherwise it comes from getIPAddress(true).
                    if (networkState.getNetworkType() == 1) {
                        ip = NetworkUtils.getIpAddressByWifi();
                    } else {
                        ip = NetworkUtils.getIPAddress(true);
                    }
                } else {
                    ip = "0.0.0.0";
                }
                e.onNext(TextUtils.isEmpty(ip) ? "0.0.0.0" : ip);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 获取公网ip
     */
    public static Observable<OutIp> getOutIp() {
        return Observable.create(new ObservableOnSubscribe<OutIp>() {
            @Override
            public void subscribe(ObservableEmitter<OutIp> e) throws Exception {
                InputStream inputStream = null;
                // Stays empty unless the status is 200 and the body's "code" is "0". In that case
                // IpParser gets unparsable input and returns an OutIp with no fields set.
                String json = "";
                try {
                    HttpURLConnection conn = (HttpURLConnection) new URL(ServerSettings.url("service/getIpInfo"))
                            .openConnection();
                    conn.setRequestMethod("GET");
                    // Connect and read timeouts are each 30 seconds, written in milliseconds.
                    conn.setConnectTimeout(30 * 1000);
                    conn.setReadTimeout(30 * 1000);
                    conn.setRequestProperty("User-Agent", "Chrome/75.0.3770.100");
                    conn.setRequestProperty("Accept", "application/json");
                    conn.setUseCaches(false);
                    if (conn.getResponseCode() == 200) {
                        inputStream = conn.getInputStream();
                        BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                        StringBuilder builder = new StringBuilder();
                        String line;
                        while ((line = reader.readLine()) != null) {
                            // Lines are rejoined with newlines, which JSON parsing treats as
                            // whitespace.
                            builder.append(line).append("\n");
                        }
                        JSONObject object = new JSONObject(builder.toString());
                        // Only the nested "data" object is kept. A missing "code" or "data" key
                        // throws and is caught below, leaving json empty.
                        if ("0".equals(object.getString("code"))) {
                            json = object.getJSONObject("data").toString();
                        }
                    }
                } catch (Exception ex) {
                    // Connection, status and JSON failures are all printed and swallowed here, so
                    // the Observable still emits below instead of erroring.
                    ex.printStackTrace();
                } finally {
                    // Closes the stream only if it was opened; an error while closing is ignored.
                    if (inputStream != null) {
                        try {
                            inputStream.close();
                        } catch (Exception ex) {
                            ;
                        }
                    }
                }
                // Parsing and emission sit outside the try, so they run on every path out of it,
                // success or failure.
                OutIp outIp = IpParser.parseOutIp(json);
                e.onNext(outIp);
                e.onComplete();
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }
}
