/*
 * Mutable boolean box whose flag any holder of the reference can change.
 */
package app.values;

/**
 * 简单封装的 boolean 值。
 */
public class BooleanValue {
    public boolean flag;

    public BooleanValue(final boolean flag) {
        this.flag = flag;
    }
}
