/*
 * Renders up to eight recommendation cells for a RECOMMEND section, each with a title and an
 * image, and routes taps by content type. RecommendSectionAdapter creates one adapter per holder
 * inside a four-column grid, and on bind it calls setModuleInfo and then setItems. Cells at
 * positions 0 to 3 get 46 dp square images with no rounding; later cells get 30 dp images with
 * rounded corners. A tap logs a numbered pit click. If the item needs login and no token is
 * stored, the tap goes to login. Otherwise it opens a web page, a game, a tag list or one of two
 * game list screens.
 */
package app.home.module;

import android.content.Context;
import android.content.Intent;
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
import app.util.PrefsHelper;
import app.util.StringUtils;
import app.util.WebNavigator;


import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.activity.GameOnlineDownloadListActivity;
import com.dravarix.game.yiju.activity.GameOnlinePlayListActivity;
import com.dravarix.game.yiju.activity.GameTagListActivity;
import com.dravarix.game.yiju.activity.LoginActivity;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.response.RecommendBean;
import com.dravarix.game.yiju.net.response.RecommendContent;
import com.dravarix.game.yiju.utils.glidetrans.RoundCornersTransformation;
import com.cytavel.hiubt.event.ClickButtonEvent;

import java.util.ArrayList;
import java.util.List;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;

public class RecommendGridAdapter extends RecyclerView.Adapter<RecommendGridAdapter.GridItemHolder> {
    public List<RecommendBean> items = new ArrayList<>();
    public Context context;

    public int modulePosition;
    public String moduleTitle;

    public RecommendGridAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Caps the count at 8. With 12 items only the first 8 show, as two rows of four; with 5
        // items all 5 show.
        if (items.size() > 8) {
            return 8;
        }
        return items.size();
    }

    /**
     * Takes the section's 0-based position; game starts add 1 to it.
     */
    public void setModuleInfo(String moduleTitle, int modulePosition) {
        this.modulePosition = modulePosition;
        this.moduleTitle = moduleTitle;
    }

    @NonNull
    @Override
    public GridItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.grid_item, parent, false);
        return new GridItemHolder(itemView);
    }

    /**
     * A null or empty list returns before any change, so the previous items stay and no refresh
     * happens.
     */
    public void setItems(List<RecommendBean> items) {
        if (StringUtils.isListEmpty(items)) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull GridItemHolder holder, int position) {
        RecommendBean item = items.get(position);
        if (item == null) {
            return;
        }
        holder.title.setText(item.getShowTitle());
        ViewGroup.LayoutParams layoutParams = holder.image.getLayoutParams();
        // Positions 4 to 7 form the second row of the four-column grid.
        if (position > 3) {
            // The size is set on every bind because a recycled holder may last have shown a cell
            // from the other row.
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(30.0F);
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(30.0F);
            holder.image.setLayoutParams(layoutParams);
            RequestBuilder ir = Glide.with(context).load(item.getImageUrl());
            ir.fitCenter();
            ir.skipMemoryCache(false);
            ir.centerCrop();
            // The second-row images get an 18 dp radius inside their 30 dp box.
            ir.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(18),
                    RoundCornersTransformation.CornerType.ALL)});
            ir.into(holder.image);
        } else {
            // The four cells at positions 0 to 3 get a 46 dp square.
            layoutParams.width = com.blankj.utilcode.util.SizeUtils.dp2px(46.0F);
            layoutParams.height = com.blankj.utilcode.util.SizeUtils.dp2px(46.0F);
            holder.image.setLayoutParams(layoutParams);
            RequestBuilder ir = Glide.with(context).load(item.getImageUrl());
            ir.fitCenter();
            ir.skipMemoryCache(false);
            ir.centerCrop();
            // A 0 dp radius leaves the first-row images with square corners.
            ir.transform(new Transformation[]{new RoundCornersTransformation(context, DpUtils.dpToPx(0),
                    RoundCornersTransformation.CornerType.ALL)});
            ir.into(holder.image);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pits are numbered from 1, so a tap on position 2 logs
                // entertainment_gamecenter_pit3. The click is logged even when nothing opens
                // afterwards.
                int index = position + 1;
                String pitindex = String.valueOf(index);
                ClickButtonEvent event = new ClickButtonEvent("entertainment","entertainment_app_home",
                         "entertainment_gamecenter_pit" + pitindex);
                UbtManager.getInstance().track(event);

                RecommendContent content = item.getContent();
                // Without content there is nowhere to go, so the tap ends after the click has been
                // logged.
                if (content == null) {
                    return;
                }
                // The token is checked only for items flagged as needing login. An empty or
                // missing token in sp_user_data opens LoginActivity instead of the content.
                if (item.isNeedLogin()) {
                    if (com.blankj.utilcode.util.StringUtils.isEmpty(PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data")
                            .getString("token", ""))) {
                        Intent intent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
                        context.startActivity(intent);
                        return;
                    }
                }
                // Type 0 opens linkUrl as an immersive web page and 1 starts the attached game.
                // Type 4 opens GameTagListActivity with tagId. Types 5 and 6 open the online play
                // list and download list activities. Any other value does nothing.
                switch (content.getContentType()) {
                    case 0: {
                        WebNavigator.openImmersiveWebPage(context, content.getLinkUrl(), true);
                        break;
                    }
                    case 1: {
                        GameInfo gameInfo = content.getGameInfoDTO();
                        // Adds 1 to the stored 0-based module position, as the matrix grid does.
                        HomeNavigator.startGameWithEvent(context, gameInfo,moduleTitle,modulePosition + 1);
                        break;
                    }
                    case 4: {
                        Intent intent = new Intent(context, GameTagListActivity.class);
                        intent.putExtra("tagId", content.getTagId());
                        context.startActivity(intent);
                        break;
                    }
                    case 5: {
                        Intent intent = new Intent(context, GameOnlinePlayListActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    case 6: {
                        Intent intent = new Intent(context, GameOnlineDownloadListActivity.class);
                        context.startActivity(intent);
                        break;
                    }
                    default: {
                        break;
                    }
                }
            }
        });
    }

    public static class GridItemHolder extends RecyclerView.ViewHolder {
        public ImageView image;
        public TextView title;

        public GridItemHolder(@NonNull View itemView) {
            super(itemView);
            // Both views are looked up once per holder through the grid_item layout's image and
            // title ids.
            image = itemView.findViewById(R.id.image);
            title = itemView.findViewById(R.id.title);
        }
    }
}
