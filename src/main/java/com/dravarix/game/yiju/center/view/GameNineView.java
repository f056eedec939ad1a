/*
 * Grid of up to nine game tiles bound from a list of GameInfo. bindGames fills the slots in a
 * fixed order of binding fields, one per list index. bindItem styles each tile, sends an exposure
 * event, loads the rounded icon and makes the icon open the game. moduleName and modulePosition
 * are stored first because the event and the click handler both read them, and the position is
 * reported one-based.
 */
package com.dravarix.game.yiju.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;

import app.databinding.AbstractMenuBinding;
import app.databinding.RatingBinding;
import app.home.HomeNavigator;
import app.util.DpUtils;
import app.util.FormatUtil;
import app.util.StringUtils;
import app.ubt2.UbtManager;


import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GameNineView extends FrameLayout {

    /**
     * Inflated once per view with attachToParent true, so the layout becomes this view's child.
     */
    public AbstractMenuBinding binding;
    public String moduleName;
    public int modulePosition;

    public GameNineView(Context context) {
        super(context);

        initBinding();
    }

    public GameNineView(Context context, AttributeSet attrs) {
        super(context, attrs);

        initBinding();
    }

    public GameNineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initBinding();
    }

    public GameNineView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);

        initBinding();
    }

    public final void initBinding() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.fragment_game_menu_v3, this, true);
    }

    public void bindGames(List<GameInfo> games, String moduleName, int modulePosition) {
        // A null or empty list returns before anything changes, so earlier tiles and the module
        // fields stay as they were.
        if (StringUtils.isListEmpty(games)) {
            return;
        }

        this.moduleName = moduleName;
        this.modulePosition = modulePosition;

        // Receives the game count, for example 5 for a five-item list.
        binding.setCurrentPage(games.size());

        // Each slot is bound only if the list reaches its index. Slots past the end keep what an
        // earlier call put there, and items past the ninth are not shown.
        if (games.size() > 0) {
            GameInfo game = games.get(0);
            RatingBinding item = binding.menuHome;

            bindItem(0, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 1) {
            GameInfo game = games.get(1);
            RatingBinding item = binding.menuGame;

            bindItem(1, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 2) {
            GameInfo game = games.get(2);
            RatingBinding item = binding.menuGift;

            bindItem(2, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 3) {
            GameInfo game = games.get(3);
            RatingBinding item = binding.menuRank;

            bindItem(3, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 4) {
            GameInfo game = games.get(4);
            RatingBinding item = binding.menuMine;

            bindItem(4, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 5) {
            GameInfo game = games.get(5);
            RatingBinding item = binding.menuNews;

            bindItem(5, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 6) {
            GameInfo game = games.get(6);
            RatingBinding item = binding.menuEvent;

            bindItem(6, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 7) {
            GameInfo game = games.get(7);
            RatingBinding item = binding.menuShop;

            bindItem(7, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }

        if (games.size() > 8) {
            GameInfo game = games.get(8);
            RatingBinding item = binding.menuSearch;

            bindItem(8, game, item.container, item.scoreText, item.commentText, item.iconImage, item.ratingBar);
        }
    }

    public final void bindItem(int i, final GameInfo game, LinearLayout container, TextView scoreText, TextView commentText, ImageView iconImage, RatingBar ratingBar) {
        // Backgrounds cycle every three tiles: index 4 gives 4 % 3 = 1, the b background, as do
        // index 1 and index 7.
        int index = i % 3;

        if (index == 0) {
            container.setBackgroundResource(R.drawable.home_content_bg_v2_a);
        } else if (index == 1) {
            container.setBackgroundResource(R.drawable.home_content_bg_v2_b);
        } else if (index == 2) {
            container.setBackgroundResource(R.drawable.home_content_bg_v2_c);
        }

        // One exposure event per tile on each bindGames call, so binding the same list again
        // tracks the games again.
        BaseUbtEvent event = new ExposeEvent(
                "entertainment",
                "entertainment_app_home",
                "entertainment_app_home_gameExpose",
                "entertainment_app_home_gameExpose", 1);
        event.putBusinessInfo("style", "G_R2C3");
        event.putBusinessInfo("gameGuid", game.guid);
        event.putBusinessInfo("game", game.gameName);
        // The stored position is zero-based. Adding one gives events and navigation a one-based
        // position.
        event.putBusinessInfo("modulePosition", modulePosition + 1);
        event.putBusinessInfo("moduleName", moduleName);
        UbtManager.getInstance().track(event);

        // The play count text is set and then hidden, so only the name and the rating show.
        scoreText.setText(FormatUtil.formatCount(game.playCount) + getResources().getString(R.string.player));
        scoreText.setVisibility(GONE);
        commentText.setText(game.gameName);

        RequestBuilder requestBuilder = Glide.with(getContext()).load(game.iconUrl);
        requestBuilder.fitCenter();
        requestBuilder.skipMemoryCache(false);
        // Rounds all four corners by 10 dp after fitCenter.
        requestBuilder.transform(new Transformation[]{new RoundCornersTransformation(getContext(), DpUtils.dpToPx(10.0F), RoundCornersTransformation.CornerType.ALL)}
        );
        requestBuilder.into(iconImage);

        // The score passes through FormatUtil.roundToHalf before it reaches the rating bar.
        ratingBar.setRating(FormatUtil.roundToHalf(game.gameScore));
        ratingBar.setVisibility(VISIBLE);

        // Only the icon opens the game. The click reads moduleName and modulePosition when it
        // happens, so a later bindGames changes what it reports.
        iconImage.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                HomeNavigator.startGameWithEvent(getContext(), game, moduleName, modulePosition + 1);
            }
        });
    }
}
