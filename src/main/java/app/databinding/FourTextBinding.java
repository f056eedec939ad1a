/*
 * Abstract data-binding base that holds five TextViews and the binding of an included title bar as
 * public final fields, all supplied by a concrete subclass through the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FourTextBinding extends ViewDataBinding {

    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final CommonTitleBarBinding titleBar;
    @NonNull
    public final TextView fifthText;

    public FourTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , CommonTitleBarBinding titleBar
        , TextView fifthText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.titleBar = titleBar;
        // Attaches the included title bar binding to this one as a child, so its rebind requests
        // are routed through this parent binding.
        setContainedBinding(this.titleBar);
        this.fifthText = fifthText;
    }

}
