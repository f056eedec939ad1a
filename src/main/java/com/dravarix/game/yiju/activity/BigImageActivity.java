/*
 * Full-screen, horizontally swiping image viewer. initView sets up a horizontal RecyclerView that
 * snaps to one image at a time and scrolls to currentPosition.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SimpleRootBinding;

import statusbar.StatusBarUtils;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseBindActivity<SimpleRootBinding> {

    // 图片列表
    private List<String> images = new ArrayList<>();
    // 当前的position
    public int currentPosition = 0;
    public RecyclerView imageList;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_big_image);
    }

    @Override
    public void handleIntent(@NonNull Intent intent) {
        super.handleIntent(intent);
    }

    @Override
    public void initView() {
        // Turns off the dark status-bar font.
        StatusBarUtils.setDarkFont(this, false);
        imageList = findViewById(R.id.recyclerview_screen);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        imageList.setLayoutManager(linearLayoutManager);
        imageList.setClipToPadding(false);
        imageList.setNestedScrollingEnabled(false);
        // LinearSnapHelper makes a fling come to rest with the nearest image centered instead of
        // stopping between images.
        new LinearSnapHelper().attachToRecyclerView(imageList);

        // Jumps directly to the stored index, which is 0 unless changed before initView runs.
        imageList.scrollToPosition(currentPosition);
    }
}
