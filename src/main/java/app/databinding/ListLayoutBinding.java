/*
 * Abstract data-binding base for a layout with three RecyclerViews, a TextView and a LinearLayout.
 * Its constructor hands the binding component, root view and field count on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ListLayoutBinding extends ViewDataBinding {


    public ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , RecyclerView firstList
        , RecyclerView secondList
        , RecyclerView thirdList
        , TextView titleText
        , LinearLayout container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
