/*
 * Info-level event labelled "info", optionally built with an initial parameter map that is stored
 * as given. The deprecated value constructor and setter keep no value.
 */
package com.talrelia.ckubt.event;

import java.util.Map;

public class UBTEvent extends UBTBaseEvent {

    @Override
    public String getType() {
        return "info";
    }

    public UBTEvent(String eventId, String description) {
        super(eventId, description);
    }

    public UBTEvent(String eventId, String description, Map<String, Object> params) {
        super(eventId, description, params);
    }

    @Deprecated
    public UBTEvent(String eventId, String description, Double value) {
        super(eventId, description);
    }

    @Deprecated
    public void setValue(Double value) {
    }
}
