/*
 * Shows a full-screen carousel of two fixed images in a BGABanner and opens Main2Activity when the
 * second one is tapped. Each image view is built for the display's pixel width and height and
 * stretched with FIT_XY. The delegate set on the banner receives the position of each tapped item.
 */
package com.dravarix.game.yiju.page.main.activity;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.bingoogolapple.bgabanner.BGABanner;
import cn.bingoogolapple.bgabanner.b_2;
import cn.bingoogolapple.bgabanner.c_2;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.util.ClickListenerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 启动页
 */
public class Splash2Activity extends BaseActivity {


    /**
     * 轮播图
     */
    @BindView(R.id.bga_banner)
    BGABanner bgaBanner;

    private Integer[] imageResIds = {
            2131231445,
            2131231446
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

    }

    @Override
    public int getLayoutId() {
        return 2131558440;
    }

    @Override
    public void initData() {

    }

    @Override
    public BasePresenter initPresenter() {
        return null;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        Arrays.asList(imageResIds);
        bgaBanner.setAdapter(new BGABanner.b_2() {
            @Override
            public void a(BGABanner banner, View itemView, @Nullable Object model, int position) {
            }
        });

        // Reads the current display size in pixels; width and height both go into the c_2 config
        // given to each image view.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        int height = dm.heightPixels;
        int width = dm.widthPixels;
        c_2 bgaBannerConfig = new c_2(width, height, width, height);
        List<View> views = new ArrayList<>();
        // Each page comes from b_2.a with a drawable id, that config and FIT_XY, which stretches
        // the image to the view size without keeping its aspect ratio.
        views.add(b_2.a(this, 2131231445, bgaBannerConfig, ImageView.ScaleType.FIT_XY));
        views.add(b_2.a(this, 2131231446, bgaBannerConfig, ImageView.ScaleType.FIT_XY));
        bgaBanner.setData(views);
        bgaBanner.setDelegate(new BGABanner.d() {
            @Override
            public void a(BGABanner banner, View itemView, @Nullable Object model, int position) {
                // Positions count from 0, so only taps on the second image open Main2Activity;
                // taps on the first do nothing.
                if (position == 1) {
                    ClickListenerFactory.launch(Main2Activity.class);
                }
            }
        });
    }


}
