/*
 * Write hook that ParamsFiller.fillClientId uses to store the client's app tag.
 */
package net.rentarex.params;

public interface ClientIdSetter {
    void setClientId(String clientId);
}
