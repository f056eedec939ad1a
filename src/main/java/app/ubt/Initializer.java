/*
 * Declares one hook that receives a BaseEvent through setCallback.
 */
package app.ubt;

import app.ubt.event.BaseEvent;

public interface Initializer {

    void setCallback(BaseEvent event);
}
