/*
 * Connects LeisureMengMoreActivity's view fields to views found under a root view, and sends
 * clicks on both tabs to its onViewClicked. The constructor fills the fields and attaches
 * listeners. unbind nulls the fields and detaches the listeners, and may run only once.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class LeisureMengMoreActivity_ViewBinding implements Unbinder {
    private LeisureMengMoreActivity target;

    /**
     * The tab views are kept here so unbind can still remove their listeners after the target's
     * fields are nulled.
     */
    private View viewTabMeng;

    private View viewTabLeisure;

    @UiThread
    public LeisureMengMoreActivity_ViewBinding(final LeisureMengMoreActivity target, View source) {
        this.target = target;

        View view;
        // This lookup throws if the id is absent or the view has another type; the quoted text
        // names the field in that error.
        target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tabMeng, "field 'tabMeng' and method 'onViewClicked'");
        target.tabMeng = Utils.castView(view, R.id.tabMeng, "field 'tabMeng'", TextView.class);
        viewTabMeng = view;
        // ButterKnife's debouncing listener ignores rapid repeated clicks, so a quick double tap
        // reaches onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tabLeisure, "field 'tabLeisure' and method 'onViewClicked'");
        target.tabLeisure = Utils.castView(view, R.id.tabLeisure, "field 'tabLeisure'", TextView.class);
        viewTabLeisure = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        LeisureMengMoreActivity target = this.target;
        // A second unbind throws, because target was nulled by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerviewHomepage = null;
        target.tabMeng = null;
        target.tabLeisure = null;

        // The listeners are detached so the views stop holding references to the activity after
        // unbinding.
        viewTabMeng.setOnClickListener(null);
        viewTabMeng = null;
        viewTabLeisure.setOnClickListener(null);
        viewTabLeisure = null;
    }
}
