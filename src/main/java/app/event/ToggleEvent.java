/*
 * Event object carrying a single on/off flag in its enabled field.
 */
package app.event;

public class ToggleEvent {
    public boolean enabled;

    public ToggleEvent(boolean enable) {
        this.enabled = enable;
    }
}
