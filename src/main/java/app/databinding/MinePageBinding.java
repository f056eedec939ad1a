/*
 * Holds the Mine tab's sixteen views as final fields, which a subclass supplies through one
 * constructor. These are the banner, the user texts, the login and user-info layouts, the
 * played-game layout and list, and the remaining TextViews. The parameter order is the contract: a
 * subclass must pass the views in exactly this order, as FragmentMineBinding does with slots 1 to
 * 16. Many neighbouring parameters share the TextView type, so a swapped pair would still compile.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Base for the Mine tab.
 */
public abstract class MinePageBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView bannerImage;

    @NonNull
    public final android.widget.TextView nickNameText;

    @NonNull
    public final android.widget.TextView goldCoinText;

    @NonNull
    public final android.widget.TextView downloadManagerText;

    /**
     * loginLayout and userInfoLayout are separate containers, and this class sets no visibility on
     * either.
     */
    @NonNull
    public final android.widget.LinearLayout loginLayout;

    @NonNull
    public final android.widget.TextView loginButton;

    @NonNull
    public final android.widget.LinearLayout userInfoLayout;

    @NonNull
    public final android.widget.LinearLayout playedGameLayout;

    /**
     * The only list view on the page; no adapter is set here.
     */
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView gameRecyclerView;

    /**
     * The TextViews from taskCenterView to feedbackView arrive as slots 10 to 16 in
     * FragmentMineBinding.
     */
    @NonNull
    public final android.widget.TextView taskCenterView;

    @NonNull
    public final android.widget.TextView redeemCenterView;

    @NonNull
    public final android.widget.TextView redeemRecordView;

    @NonNull
    public final android.widget.TextView coinDetailView;

    @NonNull
    public final android.widget.TextView myCoinView;

    @NonNull
    public final android.widget.TextView setupView;

    @NonNull
    public final android.widget.TextView feedbackView;

    public MinePageBinding(Object _bindingComponent, View _root, int _localFieldCount,
            android.widget.ImageView bannerImage,
            android.widget.TextView nickNameText,
            android.widget.TextView goldCoinText,
            android.widget.TextView downloadManagerText,
            android.widget.LinearLayout loginLayout,
            android.widget.TextView loginButton,
            android.widget.LinearLayout userInfoLayout,
            android.widget.LinearLayout playedGameLayout,
            androidx.recyclerview.widget.RecyclerView gameRecyclerView,
            android.widget.TextView taskCenterView,
            android.widget.TextView redeemCenterView,
            android.widget.TextView redeemRecordView,
            android.widget.TextView coinDetailView,
            android.widget.TextView myCoinView,
            android.widget.TextView setupView,
            android.widget.TextView feedbackView) {
        // The base constructor runs first, so the root and field count are registered before any
        // view is stored.
        super(_bindingComponent, _root, _localFieldCount);
        this.bannerImage = bannerImage;
        this.nickNameText = nickNameText;
        this.goldCoinText = goldCoinText;
        this.downloadManagerText = downloadManagerText;
        this.loginLayout = loginLayout;
        this.loginButton = loginButton;
        this.userInfoLayout = userInfoLayout;
        this.playedGameLayout = playedGameLayout;
        this.gameRecyclerView = gameRecyclerView;
        this.taskCenterView = taskCenterView;
        this.redeemCenterView = redeemCenterView;
        this.redeemRecordView = redeemRecordView;
        this.coinDetailView = coinDetailView;
        this.myCoinView = myCoinView;
        this.setupView = setupView;
        this.feedbackView = feedbackView;
    }
}
