/*
 * Fills one MATRIX section's grid with game icons and names taken from a list of GameInfo.
 * MatrixSectionAdapter creates one adapter per section holder. On each bind it calls setModuleInfo
 * and then setGames, so the title and position are in place before the rebinds that setGames
 * triggers. Each bound cell logs a game exposure and starts the game on tap. The stored position
 * is 0-based, and 1 is added wherever it is reported.
 */
package app.home.module;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.R;
import app.databinding.ImageTextBinding;
import app.home.HomeNavigator;
import app.ubt2.UbtManager;
import app.util.DpUtils;
import app.util.StringUtils;


import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.BaseUbtEvent;
import com.cytavel.hiubt.event.ExposeEvent;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class MatrixGameAdapter extends RecyclerView.Adapter<MatrixGameAdapter.MatrixGameHolder> {
    /**
     * Kept until a non-empty list replaces it.
     */
    public List<GameInfo> games = new ArrayList<>();
    public Context context;
    public String moduleTitle;
    public int modulePosition;

    public MatrixGameAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return games.size();
    }

    /**
     * Expects the section's 0-based position; onBindViewHolder and the click handler add 1 to it.
     */
    public void setModuleInfo(String moduleTitle, int modulePosition) {
        this.modulePosition = modulePosition;
        this.moduleTitle = moduleTitle;
    }

    @NonNull
    @Override
    public MatrixGameHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.image_text, parent, false);
        ImageTextBinding binding = DataBindingUtil.bind(itemView);
        return new MatrixGameHolder(itemView, binding);
    }

    /**
     * A null or empty list keeps the previous games. It still notifies, so the cells rebind with
     * the current module info.
     */
    public void setGames(List<GameInfo> gameInfo) {
        if (!StringUtils.isListEmpty(gameInfo)) {
            games.clear();
            games.addAll(gameInfo);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull MatrixGameHolder holder, int position) {
        GameInfo game = games.get(position);
        BaseUbtEvent event = new ExposeEvent("entertainment","entertainment_app_home",
                "entertainment_app_home_gameExpose","entertainment_app_home_gameExpose",1);
        event.putBusinessInfo("style","MATRIX");
        event.putBusinessInfo("gameGuid",game.guid);
        event.putBusinessInfo("game",game.gameName);
        // A section at outer position 2 is reported as module 3.
        event.putBusinessInfo("modulePosition",modulePosition + 1);
        event.putBusinessInfo("moduleName",moduleTitle);
        UbtManager.getInstance().track(event);
        holder.binding.labelText.setText(game.gameName);
        RequestBuilder ir = Glide.with(context).load(game.iconUrl);
        ir.centerCrop();
        ir.fitCenter();
        ir.skipMemoryCache(false);
        // Icons are rounded on all corners with a 10 dp radius.
        ir.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(10),
                RoundCornersTransformation.CornerType.ALL)});
        ir.into(holder.binding.imageView);
        holder.binding.imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the tapped view's context rather than the stored one, and the same 1-based
                // module number as the exposure.
                HomeNavigator.startGameWithEvent(v.getContext(), game,moduleTitle,modulePosition + 1);
            }
        });
    }

    public static class MatrixGameHolder extends RecyclerView.ViewHolder {

        public ImageTextBinding binding;

        public MatrixGameHolder(@NonNull View itemView,ImageTextBinding binding) {
            super(itemView);
            this.binding = binding;
        }
    }
}
