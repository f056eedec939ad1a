/*
 * Full-screen image viewer. It reads a list of image strings and a start index from the launching
 * intent, shows them in a horizontal RecyclerView that snaps to items, and closes when the
 * surrounding layout is tapped.
 */
package com.dravarix.game.yiju.page.user.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseActivity;
import com.dravarix.game.yiju.base.BasePresenter;
import com.dravarix.game.yiju.page.homepage.adapter.HomeBigImageScreenAdapter;
import com.to.aboomy.statusbar_lib.a_2;

import java.util.ArrayList;
import java.util.List;

public class BigImageActivity extends BaseActivity {

  @BindView(R.id.recyclerview_screen)
  RecyclerView recyclerviewScreen;

  @BindView(R.id.image_layout)
  RelativeLayout imageLayout;

  private HomeBigImageScreenAdapter adapter;

  /**
   * Starts empty, so the adapter still has a list when the intent carries none; it is replaced by
   * the intent's list when one is present.
   */
  List<String> imageList = new ArrayList<>();

  private int currentIndex = 0;

  @Override
  public int getLayoutId() {
    return R.layout.big_image_activity;
  }

  @Override
  public void initData() {
  }

  @Override
  public void initView(Bundle savedInstanceState) {
    a_2.e(this, false);

    // The list and index come from the launching intent, which is kept across recreation.
    Bundle extras = getIntent().getExtras();
    if (extras != null) {
      List<String> list = extras.getStringArrayList("list");
      if (list != null) {
        imageList = list;
      }
      // getInt returns 0 when the key is absent, so the viewer then opens on the first image.
      currentIndex = extras.getInt("index");
    }
    // A grid with one span, set horizontal, lays the items out as a single row.
    LinearLayoutManager manager = new GridLayoutManager(this, 1);
    adapter = new HomeBigImageScreenAdapter(imageList, this);
    manager.setOrientation(LinearLayoutManager.HORIZONTAL);
    recyclerviewScreen.setLayoutManager(manager);
    recyclerviewScreen.setClipToPadding(false);
    recyclerviewScreen.setAdapter(adapter);
    recyclerviewScreen.setNestedScrollingEnabled(false);
    // Snaps the nearest item to the center after each fling.
    new LinearSnapHelper().attachToRecyclerView(recyclerviewScreen);
    // Opens on the chosen entry; for example, index 2 shows the third image first.
    recyclerviewScreen.scrollToPosition(currentIndex);
  }

  @OnClick(R.id.image_layout)
  public void onViewClicked(View view) {
    // The binding wires only image_layout to this method, so other ids fall through without
    // action.
    switch (view.getId()) {
      case R.id.image_layout:
        finish();
        break;
      default:
        break;
    }
  }

  @Override
  public BasePresenter initPresenter() {
    return null;
  }
}
