/*
 * Fills and clears the gameImg field of a HomeBigImageScreenContent: the constructor looks the
 * view up by ID, and unbind releases it once.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class HomeBigImageScreenContent_ViewBinding implements Unbinder {
    private HomeBigImageScreenContent target;

    @UiThread
    public HomeBigImageScreenContent_ViewBinding(HomeBigImageScreenContent target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the source lacks game_img or that view is not an
        // ImageView; the quoted text names the field in the error.
        target.gameImg = Utils.findRequiredViewAsType(source, R.id.game_img, "field 'gameImg'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HomeBigImageScreenContent target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.gameImg = null;
    }
}
