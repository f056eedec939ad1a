/*
 * Holds an ImageView and three TextViews of a header layout, set once by a subclass constructor
 * from its mapped slots; there are no included bindings to register.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the game detail header.
 */
public abstract class CardInfoBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView iconImage;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.TextView vendorText;

    @NonNull
    public final android.widget.TextView scoreText;

    public CardInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView iconImage,
            android.widget.TextView nameText,
            android.widget.TextView vendorText,
            android.widget.TextView scoreText) {
        // The views are stored in parameter order, which CardInfoBindingImpl fills from slots 1 to
        // 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconImage = iconImage;
        this.nameText = nameText;
        this.vendorText = vendorText;
        this.scoreText = scoreText;
    }
}
