/*
 * Binds the activity's six annotated view fields by looking up their ids in the source view, and
 * nulls them again on unbind. The binding keeps the activity in target until unbind. A second
 * unbind call throws because target is already cleared.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.widget.TitleView;

public class JoinGameActivity_ViewBinding implements Unbinder {
    private JoinGameActivity target;

    @UiThread
    public JoinGameActivity_ViewBinding(JoinGameActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the field when the id is missing or the view has
        // a different type.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.recyclerviewHomepage = Utils.findRequiredViewAsType(source, R.id.recyclerview_homepage, "field 'recyclerviewHomepage'", RecyclerView.class);
        target.leisureId = Utils.findRequiredViewAsType(source, R.id.leisure_id, "field 'leisureId'", LinearLayout.class);
        target.moreId = Utils.findRequiredViewAsType(source, R.id.more_id, "field 'moreId'", LinearLayout.class);
        target.emptyLine = Utils.findRequiredViewAsType(source, R.id.empty_line, "field 'emptyLine'", LinearLayout.class);
        target.recomendLeisureHomepage = Utils.findRequiredViewAsType(source, R.id.recomend_leisure_homepage, "field 'recomendLeisureHomepage'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JoinGameActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes any later unbind call hit the check above.
        this.target = null;

        target.titleView = null;
        target.recyclerviewHomepage = null;
        target.leisureId = null;
        target.moreId = null;
        target.emptyLine = null;
        target.recomendLeisureHomepage = null;
    }
}
