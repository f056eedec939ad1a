/*
 * Returns a random version 4 UUID as its 36-character hyphenated string.
 */
package app.ubt.util;

import java.util.UUID;

public class UuidUtils {
    public static String randomUuid() {
        return UUID.randomUUID().toString();
    }
}
