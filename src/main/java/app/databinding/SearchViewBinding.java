/*
 * Abstract data-binding base that exposes one SearchView as a public final field, which a concrete
 * subclass finds and passes in through the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.dravarix.game.yiju.searchview.SearchView;

public abstract class SearchViewBinding extends ViewDataBinding {

    @NonNull
    public final SearchView searchView;

    public SearchViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SearchView searchView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.searchView = searchView;
    }

}
