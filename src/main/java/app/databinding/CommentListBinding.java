/*
 * Holds two TextViews and a RecyclerView of a titled list layout, for a concrete subclass to
 * supply from mapped slots; there are no included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a titled grid module: footerText is the title, headerText the "more" link.
 */
public abstract class CommentListBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView footerText;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentList;

    public CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView footerText,
            android.widget.TextView headerText,
            androidx.recyclerview.widget.RecyclerView commentList) {
        // The base is built first; the three views are then fixed as final fields.
        super(_bindingComponent, _root, _localFieldCount);
        this.footerText = footerText;
        this.headerText = headerText;
        this.commentList = commentList;
    }
}
