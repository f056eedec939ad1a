/*
 * Write hook that ParamsFiller.fillVersion uses to store the filler's stored deviceId value.
 */
package net.rentarex.params;

public interface VersionSetter {
    void setVersion(String version);
}
