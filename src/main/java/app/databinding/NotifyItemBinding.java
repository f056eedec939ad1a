/*
 * Stores the three TextViews of one notice, its type, name and note, as final fields passed in by
 * a subclass. There is no binding state or logic in this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for one notice of the flipping notice bar.
 */
public abstract class NotifyItemBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView typeText;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView noteText;

    public NotifyItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView typeText,
            android.widget.TextView nameText,
            android.widget.TextView noteText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.typeText = typeText;
        this.nameText = nameText;
        this.noteText = noteText;
    }
}
