/*
 * Builds app start and install events and passes them to UbtManager.track, so UbtManager.init must
 * have run or getInstance throws. recordAppStart copies its cold-start and background flags into
 * the event.
 */
package app.ubt2;

import android.content.Context;

import app.ubt.session.event.AppInstallEvent;
import app.ubt.session.event.AppStartEvent;

public class UbtLogHelper {

    //启动app
    public static void recordAppStart(Context context, boolean cold, boolean fromBackground) {
        AppStartEvent event = new AppStartEvent();
        event.setFirst(cold);
        event.setResumeFromBackground(fromBackground);
        UbtManager.getInstance().track(event);
    }

    public static void recordAppInstall(Context context) {
        AppInstallEvent event = new AppInstallEvent();
        UbtManager.getInstance().track(event);
    }

}
