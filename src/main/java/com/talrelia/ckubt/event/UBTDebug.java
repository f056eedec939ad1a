/*
 * Debug-level event whose type label is always "debug"; the value-taking constructor and setter
 * accept a number but store nothing.
 */
package com.talrelia.ckubt.event;

public class UBTDebug extends UBTBaseEvent {
    @Override
    public String getType() {
        return "debug";
    }

    public UBTDebug(String eventId, String description) {
        this(eventId, description, null);
    }

    @Deprecated
    public UBTDebug(String eventId, String description, Double value) {
        super(eventId, description);
    }

    @Deprecated
    public void setValue(Double value) {
    }

}
