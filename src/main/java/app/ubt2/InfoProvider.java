/*
 * Supplies each event's baseparams map and the location, identity and channel values a provider
 * places in it.
 */
package app.ubt2;

import java.util.HashMap;

public interface InfoProvider {

    HashMap<String, String> getProperties();

    String getSsid();

    String getOaid();

    String getCityCode();

    String getCityName();

    String getAdCode();

    String getLatitude();

    String getLongitude();

    String getChannelId();

    String getUserGuid();


}
