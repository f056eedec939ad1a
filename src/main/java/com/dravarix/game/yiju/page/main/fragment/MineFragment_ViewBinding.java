/*
 * Wires the views of a MineFragment layout to that fragment. The constructor finds each required
 * view by id inside source, stores eight of them in the fragment's fields, and gives ten of them a
 * click listener that forwards the clicked view to target.onViewClicked. It keeps its own
 * reference to each clicked view so that unbind can later remove those listeners. Construction
 * runs on the UI thread once the layout exists. unbind may run only once, and after it the
 * fragment's bound fields are null again.
 */
package com.dravarix.game.yiju.page.main.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class MineFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. unbind sets this to null, and that null is what marks the binding
     * as already cleared.
     */
    private MineFragment target;

    /**
     * These fields hold every view that carries a click listener. Four of these views also have a
     * fragment field and six have none, and unbind needs each of them to detach its listener.
     */
    private View viewNickName;
    private View viewHead;
    private View viewLoginImg;
    private View viewInviteCode;
    private View viewAboutUs;
    private View viewShare;
    private View viewInvitedFriends;
    private View viewFeedback;
    private View viewPrivacyPolicy;
    private View viewUpdate;

    @UiThread
    public MineFragment_ViewBinding(final MineFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is not found under source, and its message quotes the
        // description string. A layout without this id therefore fails here rather than later
        // through a null field.
        view = Utils.findRequiredView(source, R.id.tv_nick_name, "field 'mNickName' and method 'onViewClicked'");
        // castView checks that the view really is a TextView. A different widget type throws here
        // instead of being stored under the wrong type.
        target.mNickName = Utils.castView(view, R.id.tv_nick_name, "field 'mNickName'", TextView.class);
        viewNickName = view;
        // Each listener captures the final target parameter, so the view keeps the fragment
        // reachable until unbind clears the listener. The debouncing base class keeps rapid
        // repeated clicks from each reaching onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // All ten listeners call this same method, so onViewClicked must tell the views
                // apart by looking at v, for example at its id.
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_head, "field 'head' and method 'onViewClicked'");
        target.head = Utils.castView(view, R.id.iv_head, "field 'head'", RoundedImageView.class);
        viewHead = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Views that are used only as fields go through the combined find-and-cast call and get no
        // listener, so unbind only nulls them.
        target.logoutLine = Utils.findRequiredViewAsType(source, R.id.login_logout_line, "field 'logoutLine'", LinearLayout.class);
        target.loginLine = Utils.findRequiredViewAsType(source, R.id.login_in_line, "field 'loginLine'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_login_img, "field 'loginImg' and method 'onViewClicked'");
        target.loginImg = Utils.castView(view, R.id.iv_login_img, "field 'loginImg'", ImageView.class);
        viewLoginImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.goldNum = Utils.findRequiredViewAsType(source, R.id.tv_gold_num, "field 'goldNum'", TextView.class);
        target.versionNum = Utils.findRequiredViewAsType(source, R.id.version_num, "field 'versionNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ii_invite_code, "field 'inviteCode' and method 'onViewClicked'");
        target.inviteCode = Utils.castView(view, R.id.ii_invite_code, "field 'inviteCode'", TextView.class);
        viewInviteCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        // From here on the views are bound for clicks only. The fragment has no field for them, so
        // the local field below is the only reference unbind can use.
        view = Utils.findRequiredView(source, R.id.tv_home_about_us, "method 'onViewClicked'");
        viewAboutUs = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_share, "method 'onViewClicked'");
        viewShare = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.invited_friends, "method 'onViewClicked'");
        viewInvitedFriends = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.feedback, "method 'onViewClicked'");
        viewFeedback = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_privacy_policy, "method 'onViewClicked'");
        viewPrivacyPolicy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_update, "method 'onViewClicked'");
        viewUpdate = view;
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
        // The field is read into a local and set to null before any cleanup, so a second call
        // throws and every step below runs at most once per binding.
        MineFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields drops the fragment's references to views of a layout that is being
        // torn down. Fragment code that runs after this sees null.
        target.mNickName = null;
        target.head = null;
        target.logoutLine = null;
        target.loginLine = null;
        target.loginImg = null;
        target.goldNum = null;
        target.versionNum = null;
        target.inviteCode = null;

        // Detaching each listener removes the view's hold on the fragment, which the anonymous
        // listener class captured. The binding's own view fields are nulled next.
        viewNickName.setOnClickListener(null);
        viewNickName = null;
        viewHead.setOnClickListener(null);
        viewHead = null;
        viewLoginImg.setOnClickListener(null);
        viewLoginImg = null;
        viewInviteCode.setOnClickListener(null);
        viewInviteCode = null;
        viewAboutUs.setOnClickListener(null);
        viewAboutUs = null;
        viewShare.setOnClickListener(null);
        viewShare = null;
        viewInvitedFriends.setOnClickListener(null);
        viewInvitedFriends = null;
        viewFeedback.setOnClickListener(null);
        viewFeedback = null;
        viewPrivacyPolicy.setOnClickListener(null);
        viewPrivacyPolicy = null;
        viewUpdate.setOnClickListener(null);
        viewUpdate = null;
    }
}
