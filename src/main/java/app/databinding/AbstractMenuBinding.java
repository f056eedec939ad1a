/*
 * Abstract base for a menu binding made of nine included rating bindings plus a bindable current
 * page value. The constructor stores each included binding and registers it as contained right
 * away, so all nine rebind through this binding. Subclasses decide how a page change is applied.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class AbstractMenuBinding extends ViewDataBinding {
    @Bindable
    public int currentPage;

    @NonNull
    public final RatingBinding menuHome;

    @NonNull
    public final RatingBinding menuGame;

    @NonNull
    public final RatingBinding menuGift;
    @NonNull
    public final RatingBinding menuRank;

    @NonNull
    public final RatingBinding menuMine;

    @NonNull
    public final RatingBinding menuNews;

    @NonNull
    public final RatingBinding menuEvent;

    @NonNull
    public final RatingBinding menuShop;

    @NonNull
    public final RatingBinding menuSearch;

    public AbstractMenuBinding(Object _bindingComponent, View _root, int _localFieldCount, RatingBinding menuHome, RatingBinding menuGame, RatingBinding menuGift, RatingBinding menuRank, RatingBinding menuMine, RatingBinding menuNews, RatingBinding menuEvent, RatingBinding menuShop, RatingBinding menuSearch) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment is followed at once by setContainedBinding, so no menu binding is left
        // unregistered once construction ends.
        this.menuHome = menuHome;
        setContainedBinding(this.menuHome);
        this.menuGame = menuGame;
        setContainedBinding(this.menuGame);
        this.menuGift = menuGift;
        setContainedBinding(this.menuGift);
        this.menuRank = menuRank;
        setContainedBinding(this.menuRank);
        this.menuMine = menuMine;
        setContainedBinding(this.menuMine);
        this.menuNews = menuNews;
        setContainedBinding(this.menuNews);
        this.menuEvent = menuEvent;
        setContainedBinding(this.menuEvent);
        this.menuShop = menuShop;
        setContainedBinding(this.menuShop);
        this.menuSearch = menuSearch;
        setContainedBinding(this.menuSearch);
    }

    /**
     * Implementations receive the selected page index and choose how to store it and what to
     * refresh.
     */
    public abstract void setCurrentPage(int page);
}
