/*
 * Holds the seven TextViews of the game menu layout as public final fields, so callers such as
 * GameMoreDialog can attach listeners without looking views up by id. The subclass pulls the views
 * from the mapped binding slots and passes them in.
 */
package app.dorbelix.binding.layout;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class GameMoreBindingBase extends ViewDataBinding {

    @NonNull
    public final TextView cancelButton;
    @NonNull
    public final TextView feedbackButton;
    @NonNull
    public final TextView shareQqButton;
    @NonNull
    public final TextView shareQqZoneButton;
    @NonNull
    public final TextView shareWechatButton;
    @NonNull
    public final TextView shareWechatCircleButton;
    @NonNull
    public final TextView taskButton;

    /**
     * Parameter order matters because GameMoreBinding passes its slots by position. Swapping two
     * parameters would swap the buttons with no compile error.
     */
    public GameMoreBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
                                  TextView cancelButton, TextView feedbackButton, TextView shareQqButton,
                                  TextView shareQqZoneButton, TextView shareWechatButton,
                                  TextView shareWechatCircleButton, TextView taskButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cancelButton = cancelButton;
        this.feedbackButton = feedbackButton;
        this.shareQqButton = shareQqButton;
        this.shareQqZoneButton = shareQqZoneButton;
        this.shareWechatButton = shareWechatButton;
        this.shareWechatCircleButton = shareWechatCircleButton;
        this.taskButton = taskButton;
    }
}
