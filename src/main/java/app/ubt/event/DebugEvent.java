/*
 * Debug-level event; the deprecated constructor ignores its Double argument, and addLegacyValue
 * does nothing.
 */
package app.ubt.event;

public class DebugEvent extends BaseEvent {
    public DebugEvent(String name, String id) {
        this(name, id, null);
    }

    @Deprecated
    public DebugEvent(String name, String id, Double paramNumeric) {
        super(name, id);
    }

    @Deprecated
    public void addLegacyValue(Double numeric) {

    }

    @Override
    public String getLevel() {
        return "debug";
    }
}
