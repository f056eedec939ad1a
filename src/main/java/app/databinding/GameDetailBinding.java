/*
 * Holds the views and the two included child bindings of the game detail screen, and a subclass
 * fills them through the constructor. The fields are final, so this constructor is the only place
 * they can be set.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the game detail screen.
 */
public abstract class GameDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView coverImage;

    @NonNull
    public final com.dravarix.game.yiju.widgeview.ExtendTextView descText;

    @NonNull
    public final android.widget.ProgressBar progressBar;

    @NonNull
    public final android.widget.TextView priceText;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recommendList;

    @NonNull
    public final BigGameTopBannerBinding footerBinding;

    @NonNull
    public final CardInfoBinding headerBinding;

    public GameDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView coverImage,
            com.dravarix.game.yiju.widgeview.ExtendTextView descText,
            android.widget.ProgressBar progressBar,
            android.widget.TextView priceText,
            androidx.recyclerview.widget.RecyclerView recommendList,
            BigGameTopBannerBinding footerBinding,
            CardInfoBinding headerBinding) {
        super(_bindingComponent, _root, _localFieldCount);
        this.coverImage = coverImage;
        this.descText = descText;
        this.progressBar = progressBar;
        this.priceText = priceText;
        this.recommendList = recommendList;
        this.footerBinding = footerBinding;
        // Marks this binding as the container of the included binding, so that a rebind the child
        // requests is forwarded to this parent; headerBinding is registered the same way below.
        setContainedBinding(this.footerBinding);
        this.headerBinding = headerBinding;
        setContainedBinding(this.headerBinding);
    }
}
