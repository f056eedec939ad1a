/*
 * Collects one event's fields into two insertion-ordered maps. Detail properties are seeded at
 * construction with categoryId and pointId. Extra properties are added through chainable
 * putProperty calls, with int values stored as decimal strings. UbtManager.track reads both maps
 * along with getCategory, which returns "others".
 */
package app.ubt.event2;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class UbtEventBuilder {

    /**
     * Stays null until the first putProperty, so an event without extras passes null on.
     */
    public HashMap<String, String> extraProperties;
    public final HashMap<String, String> detailProperties = new LinkedHashMap<>();

    public HashMap<String, String> getExtraProperties() {
        return extraProperties;
    }

    public HashMap<String, String> getDetailProperties() {
        return detailProperties;
    }

    public String getCategory() {
        return "others";
    }

    public UbtEventBuilder(String pointId, String categoryId) {
        detailProperties.put("categoryId", categoryId);
        detailProperties.put("pointId", pointId);
    }

    public UbtEventBuilder putProperty(String key, String value) {
        if (extraProperties == null) {
            extraProperties = new LinkedHashMap<>();
        }
        extraProperties.put(key, value);
        return this;
    }

    public UbtEventBuilder putProperty(String key, int value) {
        if (extraProperties == null) {
            extraProperties = new LinkedHashMap<>();
        }
        extraProperties.put(key, String.valueOf(value));
        return this;
    }




}
