/*
 * Defines the appInstall event, passing platform as the second constructor argument and adding no
 * fields.
 */
package app.ubt.session.event;

import com.cytavel.hiubt.event.BaseUbtEvent;

public class AppInstallEvent extends BaseUbtEvent {
    public AppInstallEvent() {
        super("appInstall", "platform");
    }
}
