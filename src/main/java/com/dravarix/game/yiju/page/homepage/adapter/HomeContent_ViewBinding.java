/*
 * Wires seven views of a HomeContent row by ID in the constructor and drops them all in unbind.
 * The two steps pair one to one: unbind works only once after construction, and each lookup needs
 * its ID in the row layout with the listed widget type.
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

public class HomeContent_ViewBinding implements Unbinder {
    private HomeContent target;

    @UiThread
    public HomeContent_ViewBinding(HomeContent target, View source) {
        this.target = target;

        // Each lookup throws if its ID is absent or the view has another type, so one bad ID fails
        // the whole bind rather than leaving a null field.
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
        target.gameName = Utils.findRequiredViewAsType(source, R.id.game_name, "field 'gameName'", TextView.class);
        target.gameDescription = Utils.findRequiredViewAsType(source, R.id.game_description, "field 'gameDescription'", TextView.class);
        target.gameCount = Utils.findRequiredViewAsType(source, R.id.game_count, "field 'gameCount'", TextView.class);
        target.goDetail = Utils.findRequiredViewAsType(source, R.id.go_detail, "field 'goDetail'", TextView.class);
        target.recommendImg = Utils.findRequiredViewAsType(source, R.id.recommend_img, "field 'recommendImg'", ImageView.class);
        target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeContent target = this.target;
        // A second unbind finds target already null and throws instead of clearing the fields
        // again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before the fields so any later unbind call hits the check above, while the local
        // copy is still used to null each view.
        this.target = null;

        target.gameImg = null;
        target.gameName = null;
        target.gameDescription = null;
        target.gameCount = null;
        target.goDetail = null;
        target.recommendImg = null;
        target.loanLinear = null;
    }
}
