/*
 * Binds the three views that TopFragment uses, by id. The constructor finds and type-checks the
 * radio group, the list and the empty-state layout inside source, stores them in the fragment, and
 * throws if any is missing or of another type. unbind nulls them again and throws if called a
 * second time.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class TopFragment_ViewBinding implements Unbinder {
    private TopFragment target;

    @UiThread
    public TopFragment_ViewBinding(TopFragment target, View source) {
        this.target = target;

        target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
        target.lvGameList = Utils.findRequiredViewAsType(source, R.id.lv_game_list, "field 'lvGameList'", ListView.class);
        target.topShowEmpty = Utils.findRequiredViewAsType(source, R.id.top_show_empty, "field 'topShowEmpty'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the fragment's view fields are null, so callbacks that arrive later must
        // check them before use.
        target.rgTab = null;
        target.lvGameList = null;
        target.topShowEmpty = null;
    }
}
