/*
 * Event object carrying one on/off flag; GameLauncher posts it on EventBus with true after
 * starting a web game.
 */
package app.event;

public class FlagEvent {
    public boolean enabled;

    public FlagEvent(boolean enable) {
        this.enabled = enable;
    }
}
