/*
 * Write hook that ParamsFiller.fillSystemCode uses to store the configured system code.
 */
package net.rentarex.params;

public interface SystemCodeSetter {
    void setSystemCode(String systemCode);
}
