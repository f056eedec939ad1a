/*
 * Fills and clears the view fields of a BannerContent holder. The constructor looks up each
 * required view by id in the item view and stores it on the target, cast to the expected type.
 * unbind nulls every field and the target reference, so a binding can be cleared only once.
 */
package com.dravarix.game.yiju.banner;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dravarix.game.yiju.R;
import com.makeramen.roundedimageview.RoundedImageView;

public class BannerContent_ViewBinding
        implements Unbinder
{
  private BannerContent target;

  @UiThread
  public BannerContent_ViewBinding(BannerContent paramBannerContent, View paramView)
  {
    this.target = paramBannerContent;
    // Each lookup throws if the id is absent or the view has another type. The quoted field name
    // appears in that error.
    paramBannerContent.gameIconImg = Utils.findRequiredViewAsType(paramView, R.id.game_icon_img, "field 'gameIconImg'", RoundedImageView.class);
    paramBannerContent.gameImg = Utils.findRequiredViewAsType(paramView, R.id.game_img, "field 'gameImg'", RoundedImageView.class);
    paramBannerContent.gameName = Utils.findRequiredViewAsType(paramView, R.id.game_name, "field 'gameName'", TextView.class);
    paramBannerContent.gameDescription = Utils.findRequiredViewAsType(paramView, R.id.game_description, "field 'gameDescription'", TextView.class);
    paramBannerContent.goDetail = Utils.findRequiredViewAsType(paramView, R.id.go_detail, "field 'goDetail'", TextView.class);
    paramBannerContent.hotText = Utils.findRequiredViewAsType(paramView, R.id.hot_text, "field 'hotText'", TextView.class);
    paramBannerContent.shareLine = Utils.findRequiredViewAsType(paramView, R.id.share_line, "field 'shareLine'", LinearLayout.class);
    paramBannerContent.loanLinear = Utils.findRequiredViewAsType(paramView, R.id.loan_linear, "field 'loanLinear'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind()
  {
    BannerContent localBannerContent = this.target;
    // A second unbind finds target already null and throws instead of passing silently.
    if (localBannerContent == null)
      throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so this binding no longer refers to the holder.
    this.target = null;
    localBannerContent.gameIconImg = null;
    localBannerContent.gameImg = null;
    localBannerContent.gameName = null;
    localBannerContent.gameDescription = null;
    localBannerContent.goDetail = null;
    localBannerContent.hotText = null;
    localBannerContent.shareLine = null;
    localBannerContent.loanLinear = null;
  }
}
