/*
 * Holds the data shared by every logging event: an id, a description and an optional parameter
 * map, with each subclass supplying its type label. Parameters arrive as a flat key/value list
 * that addParams folds into the map, which is created on first use unless a constructor supplied
 * one.
 */
package com.talrelia.ckubt.event;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public abstract class UBTBaseEvent {

    private static final String TAG = "UBTBaseEvent";

    private String eventID;

    private String description;

    private Map<String, Object> params;

    public UBTBaseEvent(String eventID, String description) {
        this.eventID = eventID;
        this.description = description;
    }

    public UBTBaseEvent(String eventID, String description, Map<String, Object> params) {
        this.eventID = eventID;
        this.description = description;
        this.params = params;
    }

    public String getDescription() {
        return description;
    }

    public String getEventID() {
        return eventID;
    }

    /**
     * 日志类型
     *
     * @return info,debug,error
     */
    public abstract String getType();


    /**
     * Takes alternating keys and values. For example, ("page","home","btn","ok") yields
     * {page=home, btn=ok}. A repeated key overwrites the earlier value.
     */
    public void addParams(String ...params){

        try {
            if(params.length % 2 != 0){
                throw new IllegalArgumentException("params must be: \"key,value,key,value...\"");
            }

            if(null == this.params){
                this.params = new HashMap<>(params.length);
            }

            int length = params.length;
            for (int i = 0; i < length; i +=2){
                this.params.put(params[i],params[i+1]);
            }

        }catch (Exception e){
            // Any failure, including an odd-length list, discards every parameter collected so
            // far, not just this call's.
            this.params = null;
            Log.e(TAG,"ubtevent add params error!",e);
        }

    }

    /**
     * Null when no map was given and addParams never succeeded, or after a failed addParams.
     */
    public Map<String, Object> getParams() {
        return params;
    }
}
