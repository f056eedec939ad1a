/*
 * A mutable int box that callers can share and update in place.
 */
package app.dorbelix.overlay;

public class IntValueHolder {
    public int value;

    public IntValueHolder(int value) {
        this.value = value;
    }
}
