/*
 * View holder for one banner card; its constructor has ButterKnife fill the annotated fields from
 * the item view by resource id.
 */
package com.dravarix.game.yiju.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BannerContent
        extends RecyclerView.ViewHolder
{

  @BindView(R.id.game_name)
  TextView gameName;
  @BindView(R.id.game_description)
  TextView gameDescription;
  @BindView(R.id.go_detail)
  TextView goDetail;
  @BindView(R.id.hot_text)
  TextView hotText;
  @BindView(R.id.share_line)
  LinearLayout shareLine;
  @BindView(R.id.loan_linear)
  RelativeLayout loanLinear;
  @BindView(R.id.game_icon_img)
  RoundedImageView gameIconImg;
  @BindView(R.id.game_img)
  RoundedImageView gameImg;

  public BannerContent(View paramView)
  {
    super(paramView);
    // ButterKnife.bind finds BannerContent_ViewBinding by class name. That class sets each field
    // now and throws if a required id is missing, so the fields are ready as soon as the holder
    // exists.
    ButterKnife.bind(this, paramView);
  }
}
