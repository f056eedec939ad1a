/*
 * Holds eleven views of one layout as final public fields: five TextViews, three LinearLayouts and
 * three ImageViews, set once by the constructor from views a subclass has found. No layout
 * variables or observable fields are declared, so the subclass does all binding work.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the three-game ranking module: title, "more", and icon/name/click area per game.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commentText;

    @NonNull
    public final android.widget.TextView levelText;

    @NonNull
    public final android.widget.LinearLayout leftIcon;

    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.widget.LinearLayout badgeIcon;

    @NonNull
    public final android.widget.ImageView vipIcon;

    @NonNull
    public final android.widget.TextView followText;

    @NonNull
    public final android.widget.LinearLayout coverImage;

    @NonNull
    public final android.widget.ImageView shareIcon;

    @NonNull
    public final android.widget.TextView likeText;

    /**
     * Each argument is stored unchanged in the field of the same position, so a subclass must keep
     * this order; several neighbours share a type, for example commentText and levelText, so a
     * swap would compile and silently attach the wrong view. _localFieldCount is handed straight
     * to ViewDataBinding.
     */
    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.TextView commentText,
            android.widget.TextView levelText,
            android.widget.LinearLayout leftIcon,
            android.widget.ImageView rightIcon,
            android.widget.TextView nameText,
            android.widget.LinearLayout badgeIcon,
            android.widget.ImageView vipIcon,
            android.widget.TextView followText,
            android.widget.LinearLayout coverImage,
            android.widget.ImageView shareIcon,
            android.widget.TextView likeText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.levelText = levelText;
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.nameText = nameText;
        this.badgeIcon = badgeIcon;
        this.vipIcon = vipIcon;
        this.followText = followText;
        this.coverImage = coverImage;
        this.shareIcon = shareIcon;
        this.likeText = likeText;
    }
}
