package app.ip.parse;

import com.cytavel.nettoolkit.entity.OutIp;

import org.json.JSONObject;

public class IpParser {
    public static OutIp parseOutIp(String response) {
        OutIp outIp = new OutIp();

        try {
            JSONObject takeout = new JSONObject(response);
            outIp.setIp(takeout.getString(""));
            outIp.setCountry(takeout.getString("Country"));
            outIp.setRegion(takeout.getString("Region"));
            outIp.setCity(takeout.getString("City"));
            outIp.setIsp(takeout.getString(""));
            outIp.setProvince(takeout.getString("Province"));
        } catch (Exception e) {

        }
        return outIp;
    }
}
