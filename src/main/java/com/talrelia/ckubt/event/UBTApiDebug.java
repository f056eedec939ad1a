/*
 * Reuses the debug event unchanged: both constructors forward to the parent, so its type reports
 * as debug.
 */
package com.talrelia.ckubt.event;

/**
 * Api调用日志
 *
 */
public class UBTApiDebug extends UBTDebug {

    public UBTApiDebug(String eventId, String description) {
        super(eventId, description);
    }

    @Deprecated
    public UBTApiDebug(String eventId, String description, Double value) { super(eventId, description, value); }
}
