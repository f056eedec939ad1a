/*
 * Connects the inflated InformationFragment layout to the fragment's fields and sends clicks on
 * eleven views to its one onViewClicked handler. The constructor looks up each id in the source
 * view and writes a typed reference into the target's field. For every clickable view it also
 * keeps its own reference, so that unbind can later remove the listener. unbind clears both sets
 * of references and may run only once after construction; a second call throws
 * IllegalStateException.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;

public class InformationFragment_ViewBinding implements Unbinder {
    /**
     * Set once in the constructor and nulled by unbind, which treats null here as the sign that
     * bindings were already cleared.
     */
    private InformationFragment target;

    /**
     * Each View field below exists only so that unbind can reach the clickable view and detach its
     * listener.
     */
    private View goldDetailView;

    private View tabAllView;

    private View tabDView;

    private View tabZView;

    private View tabSView;

    private View dayOpenView;

    private View moreTaskView;

    /**
     * The four click_view_* views are bound for clicks alone: the fragment has no field for them,
     * so unbind clears only this binding's references to them.
     */
    private View clickViewOne;

    private View clickViewTwo;

    private View clickViewThree;

    private View clickViewFour;

    /**
     * Every lookup is required. If an id is missing from source, or a view is not of the requested
     * class, the Utils call throws, and the message names the field or method from the description
     * string. The layout therefore has to contain all of these ids.
     */
    @UiThread
    public InformationFragment_ViewBinding(final InformationFragment target, View source) {
        this.target = target;

        // Reused for each click-bound view: it is found as a plain View, cast into the target
        // field, then stored in this binding's own field for unbind.
        View view;
        target.recyclerviewInformation = Utils.findRequiredViewAsType(source, R.id.recyclerview_information, "field 'recyclerviewInformation'", RecyclerView.class);
        target.goldDetailLine = Utils.findRequiredViewAsType(source, R.id.gold_detail_line, "field 'goldDetailLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.gold_detail, "field 'goldDetail' and method 'onViewClicked'");
        target.goldDetail = Utils.castView(view, R.id.gold_detail, "field 'goldDetail'", ImageView.class);
        goldDetailView = view;
        // DebouncingOnClickListener filters rapid repeat clicks before calling doClick. Every
        // bound view passes itself to the same onViewClicked, which has to tell them apart by view
        // id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.loginLayout = Utils.findRequiredViewAsType(source, R.id.login_layout, "field 'loginLayout'", RelativeLayout.class);
        target.unLoginLine = Utils.findRequiredViewAsType(source, R.id.un_login_line, "field 'unLoginLine'", LinearLayout.class);
        target.loginLine = Utils.findRequiredViewAsType(source, R.id.login_line, "field 'loginLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tab_all, "field 'tabAll' and method 'onViewClicked'");
        target.tabAll = Utils.castView(view, R.id.tab_all, "field 'tabAll'", TextView.class);
        tabAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_d, "field 'tabD' and method 'onViewClicked'");
        target.tabD = Utils.castView(view, R.id.tab_d, "field 'tabD'", TextView.class);
        tabDView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_z, "field 'tabZ' and method 'onViewClicked'");
        target.tabZ = Utils.castView(view, R.id.tab_z, "field 'tabZ'", TextView.class);
        tabZView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tab_s, "field 'tabS' and method 'onViewClicked'");
        target.tabS = Utils.castView(view, R.id.tab_s, "field 'tabS'", TextView.class);
        tabSView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.day_open, "field 'dayOpen' and method 'onViewClicked'");
        target.dayOpen = Utils.castView(view, R.id.day_open, "field 'dayOpen'", ImageView.class);
        dayOpenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.shopGoldNum = Utils.findRequiredViewAsType(source, R.id.shop_gold_num, "field 'shopGoldNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.more_task, "field 'moreTask' and method 'onViewClicked'");
        target.moreTask = Utils.castView(view, R.id.more_task, "field 'moreTask'", TextView.class);
        moreTaskView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Bound only for the click method, so the description string names no field.
        view = Utils.findRequiredView(source, R.id.click_view_one, "method 'onViewClicked'");
        clickViewOne = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_view_two, "method 'onViewClicked'");
        clickViewTwo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_view_three, "method 'onViewClicked'");
        clickViewThree = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.click_view_four, "method 'onViewClicked'");
        clickViewFour = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copying target to a local and nulling the field before clearing anything makes a second
        // unbind fail at the check above instead of running again.
        InformationFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's fields leaves it holding no views from the released layout, even
        // though the fragment object itself may live on.
        target.recyclerviewInformation = null;
        target.goldDetailLine = null;
        target.goldDetail = null;
        target.loginLayout = null;
        target.unLoginLine = null;
        target.loginLine = null;
        target.tabAll = null;
        target.tabD = null;
        target.tabZ = null;
        target.tabS = null;
        target.dayOpen = null;
        target.shopGoldNum = null;
        target.moreTask = null;

        // Each listener is removed before its reference is dropped, because the anonymous
        // listeners capture the fragment as target.
        goldDetailView.setOnClickListener(null);
        goldDetailView = null;
        tabAllView.setOnClickListener(null);
        tabAllView = null;
        tabDView.setOnClickListener(null);
        tabDView = null;
        tabZView.setOnClickListener(null);
        tabZView = null;
        tabSView.setOnClickListener(null);
        tabSView = null;
        dayOpenView.setOnClickListener(null);
        dayOpenView = null;
        moreTaskView.setOnClickListener(null);
        moreTaskView = null;
        clickViewOne.setOnClickListener(null);
        clickViewOne = null;
        clickViewTwo.setOnClickListener(null);
        clickViewTwo = null;
        clickViewThree.setOnClickListener(null);
        clickViewThree = null;
        clickViewFour.setOnClickListener(null);
        clickViewFour = null;
    }
}
