/*
 * Click wiring for the floating top banner: once the banner view is attached, it finds the close
 * button in the inflated layout and gives it a listener that reaches back to the stored activity.
 */
package app.dorbelix.overlay;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.floating.CFloatingView;
import com.dravarix.lib.dorbelix.web.WebGameActivity;

public class CloseButtonBinder implements CFloatingView.FloatingCallback {
    public final WebGameActivity activity;

    public CloseButtonBinder(GameFloatHelper helper, WebGameActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onFloatingEvent(CFloatingView floatingView) {
        floatingView.findViewById(R.id.close)
                .setOnClickListener(new CloseClickListener(this));
    }
}
