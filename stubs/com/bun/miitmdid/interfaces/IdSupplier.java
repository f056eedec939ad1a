// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, vendor SDK, not served): IdSupplier.
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    boolean isSupported();

    String getOAID();
}
