package com.cytavel.hiubt.event;

import java.util.HashMap;
import java.util.LinkedHashMap;

/**
 * A tracked event: its id, the detail properties that describe where it happened (categoryId
 * first), and the business info the caller adds. UbtManager.track records all three.
 */
public class BaseUbtEvent {

    private final String eventID;
    private final HashMap<String, String> detailProperties = new LinkedHashMap<>();
    private final HashMap<String, String> businessInfo = new LinkedHashMap<>();

    public BaseUbtEvent(String eventID, String categoryId) {
        this.eventID = eventID;
        detailProperties.put("categoryId", categoryId);
    }

    public String getEventID() {
        return eventID;
    }

    public HashMap<String, String> getDetailProperties() {
        return detailProperties;
    }

    public HashMap<String, String> getBusinessInfo() {
        return businessInfo;
    }

    public BaseUbtEvent putBusinessInfo(String key, String value) {
        businessInfo.put(key, value);
        return this;
    }

    /** Numbers (module positions and the like) are recorded as their decimal text. */
    public BaseUbtEvent putBusinessInfo(String key, Object value) {
        return putBusinessInfo(key, value == null ? null : String.valueOf(value));
    }

    protected void putDetail(String key, String value) {
        detailProperties.put(key, value);
    }
}
