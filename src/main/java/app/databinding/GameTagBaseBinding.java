/*
 * Stores the views of a tag row and declares the item variable that subclasses bind into them.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Base for a vertical tag row; the bound item fills idText and tagNameText.
 */
public abstract class GameTagBaseBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView idText;

    @NonNull
    public final android.widget.TextView tagNameText;

    @NonNull
    public final android.widget.RelativeLayout container;

    @NonNull
    public final android.widget.ImageView iconImage;
    @Bindable
    public com.dravarix.game.yiju.net.response.GameTagItem item;

    public GameTagBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView idText,
            android.widget.TextView tagNameText,
            android.widget.RelativeLayout container,
            android.widget.ImageView iconImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.idText = idText;
        this.tagNameText = tagNameText;
        this.container = container;
        this.iconImage = iconImage;
    }

    /**
     * Left to each layout variant, and it takes null, so an implementation must cope with a row
     * that has no item.
     */
    public abstract void setItem(@Nullable com.dravarix.game.yiju.net.response.GameTagItem item);
}
