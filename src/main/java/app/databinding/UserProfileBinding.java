package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * R3CX ranking module row: title (commentText), "more" (levelText) and three game slots, each an icon, a name and a start button.
 */
public abstract class UserProfileBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView commentText;

    @NonNull
    public final android.view.View levelText;

    @NonNull
    public final android.widget.ImageView rightIcon;

    @NonNull
    public final android.widget.TextView nameText;

    @NonNull
    public final android.view.View leftIcon;

    @NonNull
    public final android.widget.ImageView vipIcon;

    @NonNull
    public final android.widget.TextView followText;

    @NonNull
    public final android.view.View badgeIcon;

    @NonNull
    public final android.widget.ImageView shareIcon;

    @NonNull
    public final android.widget.TextView likeText;

    @NonNull
    public final android.view.View coverImage;

    public UserProfileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , android.widget.TextView commentText
            , android.view.View levelText
            , android.widget.ImageView rightIcon
            , android.widget.TextView nameText
            , android.view.View leftIcon
            , android.widget.ImageView vipIcon
            , android.widget.TextView followText
            , android.view.View badgeIcon
            , android.widget.ImageView shareIcon
            , android.widget.TextView likeText
            , android.view.View coverImage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.commentText = commentText;
        this.levelText = levelText;
        this.rightIcon = rightIcon;
        this.nameText = nameText;
        this.leftIcon = leftIcon;
        this.vipIcon = vipIcon;
        this.followText = followText;
        this.badgeIcon = badgeIcon;
        this.shareIcon = shareIcon;
        this.likeText = likeText;
        this.coverImage = coverImage;
    }
}
