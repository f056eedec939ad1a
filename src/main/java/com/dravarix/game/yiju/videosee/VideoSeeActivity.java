/*
 * Screen that hosts a single VideoSeeFragment under a title bar whose back button finishes the
 * activity. onCreate applies the status bar style, sets the layout and tracks a page view event,
 * and onDestroy tracks the matching page-out event with the same two strings. initView finishes at
 * once if binding is null.
 */
package com.dravarix.game.yiju.videosee;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.core.client.game.databinding.VideoSeeBinding;
import app.game.ui.VideoSeeFragment;

import app.statusbar.StatusBarUtils;

import app.ubt2.UbtManager;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

public class VideoSeeActivity extends BaseBindActivity<VideoSeeBinding> {
    public VideoSeeFragment videoFragment;

    @Override
    public void initView() {
        if (binding == null) {
            finish();
            return;
        }
        binding.titleLayout.titleText.setText("");
        binding.titleLayout.backButton.setVisibility(View.VISIBLE);
        binding.titleLayout.backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        FragmentManager manager = getSupportFragmentManager();
        // After recreation the FragmentManager restores the fragment into R.id.fragment, so it is
        // reused instead of a second one being added.
        if (manager.findFragmentById(R.id.fragment) instanceof VideoSeeFragment) {
            videoFragment = (VideoSeeFragment) manager.findFragmentById(R.id.fragment);
            return;
        }
        FragmentTransaction transaction = manager.beginTransaction();
        videoFragment = new VideoSeeFragment();
        Bundle args = new Bundle();
        args.putBoolean("extra_video_hide_title", true);
        videoFragment.setArguments(args);
        transaction.add(R.id.fragment, videoFragment);
        transaction.show(videoFragment);
        // commitAllowingStateLoss lets the add go ahead even after state has been saved, at the
        // cost of the add being missing from that saved state.
        transaction.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StatusBarUtils.setLightStatusBar(this, false);
        setContentView(R.layout.video_see);
        //埋点
        PageViewEvent event = new PageViewEvent("entertainment", "entertainment_app_dw");
        UbtManager.getInstance().track(event);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //埋点
        PageViewOutEvent event = new PageViewOutEvent("entertainment", "entertainment_app_dw");
        UbtManager.getInstance().track(event);
    }
}
