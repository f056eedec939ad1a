/*
 * Abstract holder for a category row: title and subtitle text views, a container, an icon and a
 * bindable category. The constructor stores the four views after ViewDataBinding setup. A subclass
 * such as GroupNameAltBindingImpl implements setCategory to store the value and schedule a rebind.
 */
package app.databinding;

import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.net.response.CategoryRes;

public abstract class GroupNameBinding extends ViewDataBinding {

    public GroupNameBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.TextView titleText
        , android.widget.TextView subtitleText
        , android.widget.RelativeLayout container
        , android.widget.ImageView icon
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.container = container;
        this.icon = icon;
    }

    @Bindable
    public CategoryRes category;

    @androidx.annotation.NonNull
    public final android.widget.TextView titleText;
    @androidx.annotation.NonNull
    public final android.widget.TextView subtitleText;
    @androidx.annotation.NonNull
    public final android.widget.RelativeLayout container;
    @androidx.annotation.NonNull
    public final android.widget.ImageView icon;

    public abstract void setCategory(@Nullable CategoryRes Category);

}
