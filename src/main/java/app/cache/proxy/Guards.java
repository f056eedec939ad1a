/*
 * A null check that throws NullPointerException and otherwise returns its argument, so it can be
 * used inline in assignments.
 */
package app.cache.proxy;

public final class Guards {

    public static <T> T checkNotNull(T value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
