/*
 * Supplies a ranked game list to a ListView. Each row shows a game's name and description and a
 * rank counted from 1, with larger, redder rank text for the top three. Clicks on the row and on
 * its action view both go to the game's own listener. Rows are recycled, and each row's ViewHolder
 * is kept in the view's tag.
 */
package com.dravarix.game.yiju.page.main.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.model.rxbean.UGame;

import java.util.ArrayList;
import java.util.List;

public class ListviewTopAdapter extends BaseAdapter {

    private List<UGame> games = new ArrayList<>();
    private LayoutInflater inflater;


    public ListviewTopAdapter(Context context) {
        inflater = LayoutInflater.from(context);
    }



    public void setGames(List<UGame> games) {
        // Stores the caller's list by reference and does not notify the ListView. The list must
        // not be null, because getCount calls size() on it.
        this.games = games;
    }

    @Override
    public int getCount() {
        return games.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated only when there is no recycled view. Its holder goes into the tag,
        // so recycled rows skip the findViewById lookups.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_list_top_game, null);
            convertView.setTag(new ViewHolder(convertView));
        }
        bindItem(getItem(position), (ViewHolder) convertView.getTag(),position);
        return convertView;
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(UGame game, ViewHolder holder, int i) {

        holder.descriptionText.setText(game.getGameDescription());
        holder.nameText.setText(game.getGameName());
        holder.actionButton.setOnClickListener(game.getListener());
        holder.layout.setOnClickListener(game.getListener());

        // Position 0 shows "1" at size 32 in red, 1 shows "2" at 24, 2 shows "3" at 20, and
        // position 3 or later shows its rank at 16 in dark gray. Every branch sets both size and
        // colour, because a recycled row would otherwise keep the style of its earlier position.
        holder.rankText.setText((i+1)+"");
        switch (i) {
            case 0: // 第一名
                holder.rankText.setTextSize(32f);
                holder.rankText.setTextColor(Color.RED);
                break;
            case 1: // 第二名
                holder.rankText.setTextSize(24f);
                holder.rankText.setTextColor(Color.parseColor("#dd2222"));
                break;
            case 2: // 第三名
                holder.rankText.setTextSize(20f);
                holder.rankText.setTextColor(Color.parseColor("#aa5555"));
                break;
            default: // 其他名次
                holder.rankText.setTextSize(16f);
                holder.rankText.setTextColor(Color.DKGRAY);
                break;
        }
    }



    @Override
    public UGame getItem(int position) {
        return games.get(position);
    }

    @Override
    public long getItemId(int position) {
        // A row's id is its position, so ids change when the list order changes.
        return position;
    }

    protected class ViewHolder {
        private TextView nameText;
        private TextView descriptionText;

        private TextView rankText;
        private TextView actionButton;
        private LinearLayout layout;

        public ViewHolder(View view) {
            layout = (LinearLayout) view.findViewById(R.id.lay_content);
            nameText = (TextView) view.findViewById(R.id.task_name);
            rankText =(TextView) view.findViewById(R.id.rank_text);
            descriptionText = (TextView) view.findViewById(R.id.task_story);
            actionButton = (TextView) view.findViewById(R.id.task_action);
        }
    }

}
