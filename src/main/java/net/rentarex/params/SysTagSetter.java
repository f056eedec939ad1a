/*
 * Write hook that ParamsFiller.fillSysTag uses to store the configured system tag.
 */
package net.rentarex.params;

public interface SysTagSetter {
    void set__sysTag(String sysTag);
}
