/*
 * Builds an OutIp from a JSON object string by copying six capitalized keys. Missing keys become
 * empty strings through optString. Unparsable input is caught, and the OutIp comes back with none
 * of its setters called.
 */
package app.ip.parse;

import com.cytavel.nettoolkit.entity.OutIp;

import org.json.JSONObject;

public class IpParser {
    public static OutIp parseOutIp(String response) {
        OutIp outIp = new OutIp();

        try {
            JSONObject takeout = new JSONObject(response);
            outIp.setIp(takeout.optString("Ip"));
            outIp.setCountry(takeout.optString("Country"));
            outIp.setRegion(takeout.optString("Region"));
            outIp.setCity(takeout.optString("City"));
            outIp.setIsp(takeout.optString("Isp"));
            outIp.setProvince(takeout.optString("Province"));
        } catch (Exception e) {

        }
        return outIp;
    }
}
