/*
 * Mutable int box whose value any holder of the reference can change.
 */
package app.values;

/**
 * 简单封装的 int 值。
 */
public class IntValue {
    public int value;

    public IntValue(final int value) {
        this.value = value;
    }
}
