/*
 * Populates the six view fields of a HomeLeisureContent from its item view and later clears them.
 * Construction and unbind pair one to one: unbind throws if the binding was already cleared.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeLeisureContent_ViewBinding implements Unbinder {
    private HomeLeisureContent target;

    @UiThread
    public HomeLeisureContent_ViewBinding(HomeLeisureContent target, View source) {
        this.target = target;

        // A missing ID or mismatched widget type throws here, naming the field from the quoted
        // text, so the layouts of both leisure adapters need all six views.
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
        target.gameCount = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'gameCount'", TextView.class);
        target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommend_img, "field 'recommendImg'", ImageView.class);
        target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLeisureContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Target is cleared before the fields so a repeated call fails at the check above instead
        // of running again.
        this.target = null;

        target.gameImg = null;
        target.gameName = null;
        target.gameDescription = null;
        target.gameCount = null;
        target.recommendImg = null;
        target.loanLinear = null;
    }
}
