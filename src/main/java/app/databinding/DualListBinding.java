/*
 * Abstract data-binding base that exposes two RecyclerViews and two TextViews of an inflated
 * layout as public final fields. A concrete subclass finds those views and passes them in through
 * the constructor, which hands the binding component, root and observed-field count to
 * ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DualListBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView firstList;
    @NonNull
    public final RecyclerView secondList;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;

    public DualListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView firstList
        , RecyclerView secondList
        , TextView firstText
        , TextView secondText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstText = firstText;
        this.secondText = secondText;
    }

}
