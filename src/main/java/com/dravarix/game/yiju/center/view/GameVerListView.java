/*
 * Shows a vertical list of game rows inside a container inflated from layout_ver_list. Each
 * constructor stores the context and calls initViews, which must run before showGames because
 * showGames writes into listContainer. For every game, showGames inflates and binds a row, loads
 * its icon with rounded corners through Glide, wires a click that starts the game with its module
 * data, and reports an exposure event.
 */
package com.dravarix.game.yiju.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import app.home.HomeNavigator;
import app.databinding.ItemGameBinding;
import app.util.DpUtils;
import app.util.FormatUtil;
import app.util.StringUtils;
import app.ubt2.UbtManager;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.Transformation;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.List;

public class GameVerListView extends LinearLayout {
    public Context context;
    public LinearLayout listContainer;

    public GameVerListView(@NonNull Context context) {
        super(context);
        this.context = context;
        initViews();
    }

    public GameVerListView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    public GameVerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initViews();
    }

    public GameVerListView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        this.context = context;
        initViews();
    }

    /**
     * Inflates layout_ver_list as children of this view and caches listContainer; every
     * constructor calls it, so the container is set before showGames can run.
     */
    public final void initViews() {
        inflate(context, R.layout.layout_ver_list, this);
        listContainer = findViewById(R.id.listContainer);
    }

    public  void showGames(List<GameInfo> games, String moduleName, int position) {
        // A null or empty list returns before removeAllViews, so rows from an earlier call stay on
        // screen.
        if (StringUtils.isListEmpty(games)) {
            return;
        }
        listContainer.removeAllViews();
        for (int i = 0; i < games.size(); i++) {
            GameInfo gameInfo = games.get(i);
            // Passing this as parent with attachToRoot false gives the row layout params without
            // attaching it; the row is added to listContainer further down.
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_game, this, false);
            ItemGameBinding binding = DataBindingUtil.bind(itemView);
            binding.tvGameName.setText(gameInfo.gameName);
            binding.tvNote.setText(gameInfo.note);
            binding.tvPlayCount.setText(FormatUtil.formatCount(gameInfo.playCount));
            RequestBuilder builder = Glide.with(context).load(gameInfo.iconUrl);
            builder.centerCrop();
            builder.fitCenter();
            builder.skipMemoryCache(false);
            // Corner radius is 10dp converted to pixels, so the rounding looks the same size
            // across screen densities.
            builder.transform(new Transformation[]{new RoundCornersTransformation(context,
                    DpUtils.dpToPx(10.0F), RoundCornersTransformation.CornerType.ALL)});
            builder.into(binding.ivIcon);
            binding.llGame.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The module position is reported one-based, so a module at position 0 is sent
                    // as 1; gameInfo is the row's own item, captured per loop pass.
                    HomeNavigator.startGameWithEvent(getContext(), gameInfo, moduleName, position + 1);
                }
            });
            listContainer.addView(itemView);
            // Report an exposure event for the game just added
            final BaseUbtEvent ubtEvent =
                    new ExposeEvent("entertainment",
                            "entertainment_app_home", "entertainment_app_home_gameExpose",
                            "entertainment_app_home_gameExpose", 1);
            // Each row sends its own exposure event right after being added, tagged with the same
            // module name and one-based position as its click.
            ubtEvent.putBusinessInfo("style", "R3C1");
            ubtEvent.putBusinessInfo("gameGuid", gameInfo.guid);
            ubtEvent.putBusinessInfo("game", gameInfo.gameName);
            ubtEvent.putBusinessInfo("modulePosition", position + 1);
            ubtEvent.putBusinessInfo("moduleName", moduleName);
            ((UbtManager) null).getInstance().
                    track(ubtEvent);
        }
        // postInvalidate schedules a redraw and may be called from a thread other than the UI
        // thread.
        postInvalidate();
    }
}
