// Stand-in for the MSA device-identifier SDK (com.bun.miitmdid, vendor SDK, not served): IIdentifierListener.
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void OnSupport(boolean isSupport, IdSupplier supplier);
}
