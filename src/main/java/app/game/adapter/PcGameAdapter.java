/*
 * Shows PC games as rows with an icon, a name and an optional recommend badge, and starts a game
 * through GameLauncher when the row's start button is tapped. Each bind also sends an exposure
 * event for the game through UbtManager. The start click builds a click event carrying the game's
 * guid and name, which is handed to the launcher along with the game.
 */
package app.game.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.game.launch.GameLauncher;
import app.ubt2.UbtManager;

import com.bumptech.glide.Glide;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.net.GameInfo;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ClickButtonEvent;
import com.cytavel.hiubt.event.ExposeEvent;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.List;

public class PcGameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The holder made by the most recent onCreateViewHolder call.
     */
    public PcGameViewHolder lastHolder;
    public List<GameInfo> games;
    public Context context;

    public PcGameAdapter(List<GameInfo> infos, Context context) {
        this.games = infos;
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final PcGameAdapter.PcGameViewHolder gameHolder = (PcGameAdapter.PcGameViewHolder) holder;
        final GameInfo info = games.get(position);

        Glide.with(context)
                .load(info.iconUrl)
                .dontAnimate()
                .into(gameHolder.icon);

        gameHolder.title.setText(info.gameName);

        // Only a recommend value of exactly 1 shows the badge; for any other value GONE removes
        // the badge and its space.
        if (info.recommend == 1) {
            gameHolder.recommendBadge.setVisibility(View.VISIBLE);
        } else {
            gameHolder.recommendBadge.setVisibility(View.GONE);
        }

        gameHolder.startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                ClickButtonEvent startEvent = new ClickButtonEvent("entertainment", "entertainment_app_pc", "entertainment_app_pc_startgame");
                startEvent.putBusinessInfo("gameGuid", info.guid);
                startEvent.putBusinessInfo("game", info.gameName);

                GameLauncher.getInstance().launchGame(context, info, startEvent);
            }
        });

        // Sent on every bind, so a row that is scrolled back into view and rebound is tracked
        // again.
        BaseUbtEvent exposeEvent = new ExposeEvent("entertainment", "entertainment_app_pc", "entertainment_app_pc_gameExpose", "entertainment_app_pc_gameExpose", 1);
        exposeEvent.putBusinessInfo("gameGuid", info.guid);
        exposeEvent.putBusinessInfo("game", info.gameName);
        UbtManager.getInstance().track(exposeEvent);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pc_game_info, parent, false);
        lastHolder = new PcGameAdapter.PcGameViewHolder(view);
        return lastHolder;
    }

    /**
     * Replaces the list reference without notifying; the caller must notify the adapter for the
     * rows to change.
     */
    public void setGames(List<GameInfo> games) {
        this.games = games;
    }

    /**
     * Non-static, so each holder keeps a reference to its adapter.
     */
    public class PcGameViewHolder extends RecyclerView.ViewHolder {

        public RoundedImageView icon;
        public LinearLayout startButton;
        public TextView title, recommendBadge;


        public PcGameViewHolder(View view) {
            super(view);
            icon = view.findViewById(R.id.content_image);
            startButton = view.findViewById(R.id.startView);
            title = view.findViewById(R.id.text);
            recommendBadge = view.findViewById(R.id.recommendBadge);
        }
    }
}
