/*
 * Write hook that ParamsFiller.fillToken uses to store the client's channel tag.
 */
package net.rentarex.params;

public interface TokenSetter {
    void setToken(String token);
}
