/*
 * Fills one horizontal row of game icons for a single home module, with no paging and no extra
 * cell. bindModule stores the title, position and style id used for tracking and navigation, and
 * updateGames replaces the list. Each bind tracks an exposure event, loads the icon with rounded
 * corners and sets a click that opens the game.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.DpUtils;
import app.util.StringUtils;

import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class GameRowAdapter extends RecyclerView.Adapter<GameRowAdapter.GameItemHolder> {

    public List<GameInfo> games = new ArrayList<>();
    public String moduleTitle;
    public int modulePosition;
    /**
     * Style id of the module; a tap records an extra click event only when it is GUESS_FAVORITE.
     */
    public String styleId;

    public Context context;

    public GameRowAdapter(Context context){
        this.context = context;
    }

    public void bindModule(String title, int position, String styleId) {
        this.moduleTitle = title;
        this.modulePosition = position;
        this.styleId = styleId;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    @NonNull
    @Override
    public GameItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.one_line_item, parent, false);
        GameItemHolder holder = new GameItemHolder(view);
        return holder;
    }

    public void updateGames(List<GameInfo> newGames) {
        // A null or empty list returns before notifying, so the row keeps showing its previous
        // games.
        if (StringUtils.isListEmpty(newGames)) {
            return;
        }
        games.clear();
        games.addAll(newGames);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GameItemHolder holder, final int position) {
        final GameInfo game = games.get(position);
        // A null entry binds nothing and tracks no event.
        if (game == null) {
            return;
        }
        BaseUbtEvent baseUbtEvent = new ExposeEvent("entertainment","entertainment_app_home","entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
        baseUbtEvent.putBusinessInfo("style","ONE_LINE");
        baseUbtEvent.putBusinessInfo("gameGuid",game.guid);
        baseUbtEvent.putBusinessInfo("game",game.gameName);
        // The exposure for this row reports module position -1, while a click passes
        // modulePosition + 1.
        baseUbtEvent.putBusinessInfo("modulePosition",-1);
        baseUbtEvent.putBusinessInfo("moduleName",moduleTitle);
        UbtManager.getInstance().track(baseUbtEvent);

        holder.name.setText(game.gameName);
        // The icon gets 10dp rounded corners, converted to pixels.
        final RequestBuilder imageRequest = Glide.with(context).load(game.iconUrl);
        imageRequest.centerCrop();
        imageRequest.fitCenter();
        imageRequest.skipMemoryCache(false);
        imageRequest.centerCrop();
        imageRequest.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(10.0F), RoundCornersTransformation.CornerType.ALL)});
        imageRequest.into(holder.icon);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read through the static accessors when the tap happens, so a
                // later bindModule on this adapter changes what the tap sends.
                if ("GUESS_FAVORITE".equals(getStyleId(GameRowAdapter.this))){
                    ClickButtonEvent event = new ClickButtonEvent("entertainment","entertainment_app_home","entertainment_gamecenter_hot");
                    UbtManager.getInstance().track(event);
                }
                HomeNavigator.startGameWithEvent(getContext(GameRowAdapter.this), game, getModuleTitle(GameRowAdapter.this), getModulePosition(GameRowAdapter.this) + 1);
            }
        });

    }

    /**
     * Static accessors used by the click listener.
     */
    public static String getStyleId(GameRowAdapter gameRowAdapter) {
        return gameRowAdapter.styleId;
    }

    public static Context getContext(GameRowAdapter gameRowAdapter) {
        return gameRowAdapter.context;
    }

    public static String getModuleTitle(GameRowAdapter gameRowAdapter) {
        return gameRowAdapter.moduleTitle;
    }

    public static int getModulePosition(GameRowAdapter gameRowAdapter) {
        return gameRowAdapter.modulePosition;
    }

    public static class GameItemHolder extends RecyclerView.ViewHolder{

        public ImageView icon;
        public TextView name;

        /**
         * Views are looked up once per holder and reused on every bind.
         */
        public GameItemHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon);
            name = itemView.findViewById(R.id.name);
        }
    }
}
