/*
 * Supplies extra key/value pairs that UbtManager adds to every log record.
 */
package app.ubt;

import java.util.HashMap;

public interface ExtraProvider {
    HashMap<String, String> getExtras();
}
