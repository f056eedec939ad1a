/*
 * Returns obj unchanged, or throws a NullPointerException with the given message when obj is null.
 */
package app.ubt.util;

public final class NullChecks {
    public static <T> T requireNonNull(T obj, String message) {
        if (obj == null) {
            throw new NullPointerException(message);
        }

        return obj;
    }
}
