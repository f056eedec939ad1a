package app.ubt.log;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class MapUtil {

    /**
     * Cleans the map in place so protobuf putAll accepts it: entries with a null key are dropped
     * and null values become "".
     */
    public static void sanitizeMapBuilder(HashMap<String, String> map) {
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, String> entry = it.next();
            if (entry.getKey() == null) {
                it.remove();
            } else if (entry.getValue() == null) {
                entry.setValue("");
            }
        }
    }
}
