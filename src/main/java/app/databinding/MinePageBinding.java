package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The mine tab: login prompt or user block (nickname, gold), banner, played games and the menu
 * rows.
 */
public abstract class MinePageBinding extends ViewDataBinding {
  @NonNull
  public final ImageView bannerImage;

  @NonNull
  public final TextView goldCoinText;

  @NonNull
  public final TextView nickNameText;

  @NonNull
  public final TextView downloadManagerText;

  @NonNull
  public final TextView loginButton;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout userInfoLayout;

  @NonNull
  public final LinearLayout playedGameLayout;

  @NonNull
  public final RecyclerView gameRecyclerView;

  @NonNull
  public final TextView taskCenterView;

  @NonNull
  public final TextView redeemCenterView;

  @NonNull
  public final TextView redeemRecordView;

  @NonNull
  public final TextView coinDetailView;

  @NonNull
  public final TextView myCoinView;

  @NonNull
  public final TextView setupView;

  @NonNull
  public final TextView feedbackView;

  public MinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView feedbackView, TextView myCoinView, TextView coinDetailView, TextView downloadManagerText,
      TextView redeemRecordView, TextView loginButton, TextView goldCoinText, ImageView bannerImage,
      TextView nickNameText, LinearLayout loginLayout, LinearLayout playedGameLayout,
      RecyclerView gameRecyclerView, TextView redeemCenterView, TextView taskCenterView,
      LinearLayout userInfoLayout, TextView setupView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.feedbackView = feedbackView;
    this.myCoinView = myCoinView;
    this.coinDetailView = coinDetailView;
    this.downloadManagerText = downloadManagerText;
    this.redeemRecordView = redeemRecordView;
    this.loginButton = loginButton;
    this.goldCoinText = goldCoinText;
    this.bannerImage = bannerImage;
    this.nickNameText = nickNameText;
    this.loginLayout = loginLayout;
    this.playedGameLayout = playedGameLayout;
    this.gameRecyclerView = gameRecyclerView;
    this.redeemCenterView = redeemCenterView;
    this.taskCenterView = taskCenterView;
    this.userInfoLayout = userInfoLayout;
    this.setupView = setupView;
  }
}
