package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * R2C5 module row: the title (footerText), the "more" link (headerText) and the game grid (commentList).
 */
public abstract class CommentListBinding extends ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView commentList;

    @NonNull
    public final android.widget.TextView headerText;

    @NonNull
    public final android.widget.TextView footerText;

    public CommentListBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.recyclerview.widget.RecyclerView commentList
            , android.widget.TextView headerText
            , android.widget.TextView footerText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentList = commentList;
        this.headerText = headerText;
        this.footerText = footerText;
    }
}
