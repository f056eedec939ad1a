/*
 * Notice bar that fills a ViewFlipper with one row per HomePageNotifyBean and cycles through them
 * every 2 seconds. Each row is labelled and wired by notifyType. Type 1 rows show the publish
 * label and open the game; any other type shows the update label and opens the notice's link
 * through HomeNavigator. As a LifecycleEventObserver it stops flipping on ON_DESTROY, once it has
 * been added to a Lifecycle.
 */
package com.dravarix.game.yiju.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import app.databinding.NotifyItemBinding;
import app.home.HomeNavigator;
import app.util.StringUtils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.response.HomePageNotifyBean;

import java.util.List;

public class GameNotifyView extends RelativeLayout implements LifecycleEventObserver {

    public ViewFlipper flipper;

    public GameNotifyView(Context context) {
        super(context);

        initView();
    }

    public GameNotifyView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initView();
    }

    public GameNotifyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView();
    }

    public GameNotifyView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initView();
    }

    public final void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.include_notice_bar, this, true);
        flipper = view.findViewById(R.id.flipper_notify);
    }

    public void bindNotifies(List<HomePageNotifyBean> notifies, final String moduleName, final int modulePosition) {
        // A null or empty list returns before clearing, so the old rows keep flipping.
        if (StringUtils.isListEmpty(notifies)) {
            return;
        }

        // Rows are rebuilt from scratch on each call, so binding twice never duplicates them.
        flipper.removeAllViews();

        for (int i = 0; i < notifies.size(); i++) {
            final HomePageNotifyBean notify = notifies.get(i);

            // Inflated against this view for its layout params but not attached; the flipper adds
            // it below.
            View flipperView = LayoutInflater.from(getContext()).inflate(R.layout.notify_flipper_item, this, false);

            NotifyItemBinding binding = DataBindingUtil.bind(flipperView);
            if (notify.notifyType == 1) {
                binding.typeText.setText(R.string.publish);
            } else {
                binding.typeText.setText(R.string.update);
            }
            binding.nameText.setText(notify.name);
            binding.noteText.setText(notify.note);

            binding.getRoot().setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (notify.notifyType == 1) {
                        HomeNavigator.startGameWithEvent(getContext(), notify.gameInfo,
                                moduleName, modulePosition + 1);
                    } else {
                        // Every type other than 1 comes here and uses the notice's jumpType and
                        // linkUrl, not gameInfo.
                        HomeNavigator.openEmpty(getContext(), notify.jumpType, notify.linkUrl);
                    }
                }
            });

            flipper.addView(flipperView);
        }

        // Called on every non-empty bind, so the animations and interval are set again each time.
        startFlipping();
    }

    public void stopFlipping() {
        if (flipper != null) {
            flipper.stopFlipping();
        }
    }

    public final void startFlipping() {
        flipper.setInAnimation(getContext(), R.anim.notify_down_in);
        flipper.setOutAnimation(getContext(), R.anim.notify_down_out);
        // Milliseconds between rows.
        flipper.setFlipInterval(2000);
        flipper.startFlipping();
    }

    @Override
    public void onStateChanged(@NonNull LifecycleOwner source, @NonNull Lifecycle.Event event) {
        if (event.equals(Lifecycle.Event.ON_DESTROY)) {
            stopFlipping();
        }
    }
}
