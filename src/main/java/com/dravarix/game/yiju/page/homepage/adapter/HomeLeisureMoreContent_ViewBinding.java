/*
 * Looks up and later releases the two views of a HomeLeisureMoreContent; unbind may run once per
 * binding and throws on a second call.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class HomeLeisureMoreContent_ViewBinding implements Unbinder {
    private HomeLeisureMoreContent target;

    @UiThread
    public HomeLeisureMoreContent_ViewBinding(HomeLeisureMoreContent target, View source) {
        this.target = target;

        // Throws if game_img or loan_linear is missing or of another widget type, which applies to
        // both content_home_leisure_more and content_home_leisure_top since both adapters bind
        // this holder.
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
        target.loanLinear = Utils.findRequiredViewAsType(source, R.id.loan_linear, "field 'loanLinear'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeLeisureMoreContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gameImg = null;
        target.loanLinear = null;
    }
}
