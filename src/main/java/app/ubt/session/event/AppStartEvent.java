/*
 * Defines the appStart event. Its isFirst and resumeFromBackground business fields start as "0",
 * and the two setters switch each one between "1" and "0".
 */
package app.ubt.session.event;

import com.cytavel.hiubt.event.BaseUbtEvent;

public class AppStartEvent extends BaseUbtEvent {
    public AppStartEvent() {
        super("appStart", "platform");

        // default value
        putBusinessInfo("isFirst", "0");
        putBusinessInfo("resumeFromBackground", "0");
    }

    public void setFirst(boolean first) {
        putBusinessInfo("isFirst", first ? "1" : "0");
    }

    public void setResumeFromBackground(boolean resumeFromBackground) {
        putBusinessInfo("resumeFromBackground", resumeFromBackground ? "1" : "0");
    }
}
