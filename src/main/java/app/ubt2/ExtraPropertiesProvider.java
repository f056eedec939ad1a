package app.ubt2;

import java.util.HashMap;

/**
 * The values returned here are merged over the global properties into each event's extra
 * properties. On a duplicate key, this provider's value wins.
 */
public interface ExtraPropertiesProvider {
    /**
     * return the extra properties added to each logged event
     */
    HashMap<String, String> getExtraProperties();
}
