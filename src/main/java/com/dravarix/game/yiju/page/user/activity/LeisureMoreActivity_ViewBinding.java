/*
 * Connects LeisureMoreActivity's title and list fields to views found under a root view; unbind
 * nulls them. There are no click listeners to attach or remove.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class LeisureMoreActivity_ViewBinding implements Unbinder {
    private LeisureMoreActivity target;

    @UiThread
    public LeisureMoreActivity_ViewBinding(LeisureMoreActivity target, View source) {
        this.target = target;

        // Throws if either id is missing or its view has another type; the text names the field in
        // the error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LeisureMoreActivity target = this.target;
        // Only one unbind is allowed; a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.recyclerviewHomepage = null;
    }
}
