/*
 * Stores the five views of a download row as final fields: the icon, status text, percent text,
 * size text and progress bar, passed by a subclass in that order. Nothing here writes to them;
 * ProgressInfoBindingImpl supplies them from its tagged slots 1 to 5.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a download row: icon, name, note, action button and progress.
 */
public abstract class ProgressInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconView;

    @NonNull
    public final android.widget.TextView statusText;

    @NonNull
    public final android.widget.TextView percentText;

    @NonNull
    public final android.widget.TextView sizeText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    public ProgressInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconView,
            android.widget.TextView statusText,
            android.widget.TextView percentText,
            android.widget.TextView sizeText,
            android.widget.ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.statusText = statusText;
        this.percentText = percentText;
        this.sizeText = sizeText;
        this.progressBar = progressBar;
    }
}
