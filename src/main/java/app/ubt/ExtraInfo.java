package app.ubt;

import java.util.Collections;
import java.util.Map;

/**
 * Extra fields copied into every log; each one is absent (null, or no extras) unless overridden.
 */
public abstract class ExtraInfo {

    public String getSsid() {
        return null;
    }

    public String getUtmSource() {
        return null;
    }

    public String getUserGuid() {
        return null;
    }

    public Map<String, ?> getExtras() {
        return Collections.emptyMap();
    }
}
