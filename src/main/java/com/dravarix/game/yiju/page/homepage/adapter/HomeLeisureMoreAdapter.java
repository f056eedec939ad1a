/*
 * Presents a game list as an effectively endless strip in list order, with Integer.MAX_VALUE rows
 * folded onto the list by modulus. Each row shows the game's cover in the content_home_leisure_top
 * layout and forwards taps to the game's listener. It shares the HomeLeisureMoreContent holder
 * with HomeLeisureMore2Adapter, so this layout must also contain game_img and loan_linear.
 */
package com.dravarix.game.yiju.page.homepage.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.rxbean.UGame;
import com.dravarix.game.yiju.util.ImageLoader;
import com.dravarix.game.yiju.util.ItemViewType;

import java.util.List;

public class HomeLeisureMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private int headerCount = 1;
    private List<UGame> games;
    private HomeLeisureMoreContent content;
    public HomeLeisureMoreAdapter(List<UGame> games, Context context) {

        this.games = games;

    }

    @Override
    public int getItemViewType(int position) {
        if (headerCount != 0 && position < headerCount) {
            return ItemViewType.HEADER;
        } else {
            return ItemViewType.CONTENT;

        }
    }


    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Wraps around the list for the endless item count
        if (holder instanceof HomeLeisureMoreContent&&games.size()>0) {
            // Example with 4 games: position 9 gives 9 % 4 = 1, so the row shows games.get(1).
            UGame game = games.get(position%games.size());
            RequestOptions options = new RequestOptions().centerCrop();
            String url = game.getGameImg();
            ImageLoader.load(url, ((HomeLeisureMoreContent) holder).gameImg , options);

            ((HomeLeisureMoreContent) holder).loanLinear.setOnClickListener(game.getListener());

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.content_home_leisure_top, parent, false);
        return content =  new HomeLeisureMoreContent(view);
    }

    @Override
    public int getItemCount() {
        // Never zero, so binding runs even for an empty list; the size check guards the modulus
        // against division by zero.
        return Integer.MAX_VALUE;
    }


}
