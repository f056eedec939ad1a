/*
 * Abstract holder for a profile stats layout. The constructor takes twelve views, including four
 * LinearLayout groups, a spacer and an action button. After ViewDataBinding setup it keeps the
 * icon and five text views as fields for callers to read. It declares no bindable variables.
 */
package app.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class ProfileStatsBinding extends ViewDataBinding {

    public ProfileStatsBinding(Object _bindingComponent, android.view.View _root,
        int _localFieldCount
        , android.widget.ImageView iconView
        , android.widget.TextView nameText
        , android.widget.TextView levelText
        , android.widget.TextView scoreText
        , android.widget.TextView rankText
        , android.widget.TextView countText
        , android.widget.LinearLayout levelGroup
        , android.widget.LinearLayout scoreGroup
        , android.widget.LinearLayout rankGroup
        , android.widget.LinearLayout countGroup
        , android.widget.LinearLayout space
        , android.widget.TextView actionButton
        ) {
        // The subclass supplies the local field count, which tells ViewDataBinding how many
        // observed fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.nameText = nameText;
        this.levelText = levelText;
        this.scoreText = scoreText;
        this.rankText = rankText;
        this.countText = countText;
    }

    @androidx.annotation.NonNull
    public final android.widget.ImageView iconView;
    @androidx.annotation.NonNull
    public final android.widget.TextView nameText;
    @androidx.annotation.NonNull
    public final android.widget.TextView levelText;
    @androidx.annotation.NonNull
    public final android.widget.TextView scoreText;
    @androidx.annotation.NonNull
    public final android.widget.TextView rankText;
    @androidx.annotation.NonNull
    public final android.widget.TextView countText;

}
