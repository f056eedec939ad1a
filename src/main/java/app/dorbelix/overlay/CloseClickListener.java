/*
 * Click handler for the banner's close button; a click calls saveTopBannerState on the activity
 * held by the binder.
 */
package app.dorbelix.overlay;

import android.view.View;

public class CloseClickListener implements View.OnClickListener {
    public final CloseButtonBinder binder;

    public CloseClickListener(CloseButtonBinder binder) {
        super();
        this.binder = binder;
    }

    @Override
    public void onClick(View v) {
        binder.activity.saveTopBannerState();
    }
}
