/*
 * Callers push data in through addHistory, moveHistoryToTop, setNewHistoryList, setGameInfos and
 * showSearchResult. Each of these changes one of three backing lists and then notifies that list's
 * adapter. The listener fields send taps, the search action and text edits back out. The shared
 * state is which panel is visible: showSearchResult hides history and hot games, hideSearchResult
 * brings them back, and refreshHistory keeps history hidden while results are on screen.
 */
package com.dravarix.game.yiju.searchview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.game.launch.GameLauncher;

import com.bumptech.glide.Glide;
import com.dravarix.game.yiju.net.GameInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * Search box with a cancel button, the search history as wrapping chips (two rows, then a "more"
 * toggle), a grid of hot games and a result list that replaces both while results are shown.
 * Tapping a game launches it.
 */
public class SearchView extends LinearLayout {

    /**
     * name is the chip text captured at bind time, while position is read at the moment of the
     * tap, so it can be RecyclerView.NO_POSITION (-1) while an adapter update is still pending.
     */
    public interface HistoryItemClickListener {
        void onItemClick(String name, int position);
    }

    /**
     * Receives the box text with leading and trailing whitespace trimmed; it can be an empty
     * string, because the action fires without any length check.
     */
    public interface OnSearchActionListener {
        void onSearch(String text);
    }

    public interface OnCancelClickListener {
        void onClick(View v);
    }

    /**
     * Each callback passes on only the text from the platform TextWatcher; the start, count and
     * after offsets are dropped.
     */
    public interface OnInputTextChangeListener {
        void beforeTextChanged(CharSequence s);

        void onTextChanged(CharSequence s);

        void afterTextChanged(Editable editable);
    }

    public EditText editText;
    public TextView cancelText;
    public LinearLayout historyPanel;
    public RecyclerView historyList;
    public TextView moreText;
    public LinearLayout hotPanel;
    public RecyclerView hotList;
    public RecyclerView resultList;

    /**
     * The adapters hold these exact list instances, so the methods here clear and refill them in
     * place; assigning a new list would leave the adapters showing the old data.
     */
    public final List<String> histories = new ArrayList<>();
    public final List<GameInfo> hotGames = new ArrayList<>();
    public final List<GameInfo> results = new ArrayList<>();
    /**
     * Built with a reference to this view; the more toggle switches its limitRows flag off.
     */
    public AutoLineFeedLayoutManager historyLayoutManager;

    public HistoryItemClickListener historyItemClickListener;
    public OnSearchActionListener searchActionListener;
    public OnCancelClickListener cancelClickListener;
    public OnInputTextChangeListener inputTextChangeListener;

    public SearchView(Context context) {
        this(context, null);
    }

    /**
     * Both constructors end here, so inflating from XML and creating in code produce the same
     * vertical layout built by build().
     */
    public SearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        build(context);
    }

    /**
     * Converts density-independent pixels to pixels and truncates the result; for example 16 at
     * density 2.0 gives 32, and 0.4 at density 2.0 gives 0 after the int cast.
     */
    private int dp(float v) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    private TextView label(Context context, String text) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(Color.parseColor("#333333"));
        tv.setTextSize(15);
        tv.setPadding(dp(16), dp(12), dp(16), dp(8));
        return tv;
    }

    private void build(Context context) {
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(HORIZONTAL);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        bar.setPadding(dp(16), dp(8), dp(8), dp(8));
        editText = new EditText(context);
        editText.setSingleLine(true);
        editText.setHint("搜索游戏");
        editText.setTextSize(14);
        // Makes the soft keyboard show a search key, whose action id the editor listener below
        // checks.
        editText.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#F5F5F5"));
        box.setCornerRadius(dp(18));
        editText.setBackground(box);
        editText.setPadding(dp(14), dp(6), dp(14), dp(6));
        // Width 0 with weight 1 lets the box take all the width the cancel text leaves over.
        bar.addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        cancelText = new TextView(context);
        cancelText.setText("取消");
        cancelText.setTextColor(Color.parseColor("#333333"));
        cancelText.setTextSize(15);
        cancelText.setPadding(dp(12), dp(6), dp(8), dp(6));
        bar.addView(cancelText);
        addView(bar, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        historyPanel = new LinearLayout(context);
        historyPanel.setOrientation(VERTICAL);
        historyPanel.addView(label(context, "搜索历史"));
        historyList = new RecyclerView(context);
        // The manager receives this view so that it can call onLineLimitReached.
        historyLayoutManager = new AutoLineFeedLayoutManager(this);
        historyList.setLayoutManager(historyLayoutManager);
        historyList.setPadding(dp(12), 0, dp(12), 0);
        historyList.setAdapter(new HistoryAdapter());
        historyPanel.addView(historyList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        moreText = new TextView(context);
        moreText.setText("更多历史");
        moreText.setGravity(Gravity.CENTER);
        moreText.setTextColor(Color.parseColor("#999999"));
        moreText.setPadding(0, dp(6), 0, dp(6));
        // Starts hidden; onLineLimitReached shows it and its own click hides it again.
        moreText.setVisibility(GONE);
        // Lifts the row cap for good: nothing in this class sets limitRows back to true, so the
        // history stays expanded for the life of this view, and requestLayout makes the manager
        // lay the chips out again without the cap.
        moreText.setOnClickListener(v -> {
            historyLayoutManager.limitRows = false;
            moreText.setVisibility(GONE);
            historyLayoutManager.requestLayout();
        });
        historyPanel.addView(moreText, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // History stays hidden until refreshHistory or hideSearchResult finds the list non-empty.
        historyPanel.setVisibility(GONE);
        addView(historyPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        hotPanel = new LinearLayout(context);
        hotPanel.setOrientation(VERTICAL);
        hotPanel.addView(label(context, "热门游戏"));
        hotList = new RecyclerView(context);
        // Four columns per row; hot items use the grid form of GameAdapter.
        hotList.setLayoutManager(new GridLayoutManager(context, 4));
        // The adapter reads hotGames by reference, so setGameInfos only has to refill the list and
        // notify.
        hotList.setAdapter(new GameAdapter(hotGames, true));
        hotPanel.addView(hotList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(hotPanel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        resultList = new RecyclerView(context);
        resultList.setLayoutManager(new LinearLayoutManager(context));
        resultList.setAdapter(new GameAdapter(results, false));
        resultList.setVisibility(GONE);
        // Height 0 with weight 1 makes the result list fill what is left below the other children,
        // so it scrolls instead of growing past the screen.
        addView(resultList, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        cancelText.setOnClickListener(v -> {
            if (cancelClickListener != null) {
                cancelClickListener.onClick(v);
            }
        });
        editText.setOnEditorActionListener((v, actionId, event) -> {
            // Some keyboards send Enter as a key event rather than an action id; only ACTION_DOWN
            // counts, so the key's up event does not start a second search.
            boolean enter = event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN;
            if (actionId == EditorInfo.IME_ACTION_SEARCH || enter) {
                if (searchActionListener != null) {
                    searchActionListener.onSearch(editText.getText().toString().trim());
                }
                // Returning true marks the action as handled even when no listener is set, so the
                // platform's default editor action is skipped.
                return true;
            }
            return false;
        });
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (inputTextChangeListener != null) inputTextChangeListener.beforeTextChanged(s);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (inputTextChangeListener != null) inputTextChangeListener.onTextChanged(s);
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (inputTextChangeListener != null) inputTextChangeListener.afterTextChanged(s);
            }
        });
    }

    public void setHistoryItemClickListener(HistoryItemClickListener listener) {
        historyItemClickListener = listener;
    }

    public void setOnSearchActionListener(OnSearchActionListener listener) {
        searchActionListener = listener;
    }

    public void setOnCancelClickListener(OnCancelClickListener listener) {
        cancelClickListener = listener;
    }

    public void setOnInputTextChangeListener(OnInputTextChangeListener listener) {
        inputTextChangeListener = listener;
    }

    /** Puts text in the box with the cursor at its end. */
    public void setSearchEditText(String text) {
        editText.setText(text);
        editText.setSelection(editText.length());
    }

    public EditText getEditTextView() {
        return editText;
    }

    /** Colour of the box's hint text. */
    public void sethit(int color) {
        editText.setHintTextColor(color);
    }

    public void addHistory(String text) {
        // Inserts at index 0 without removing an equal entry, so adding the same text twice shows
        // two chips; moveHistoryToTop is the method that reorders instead.
        histories.add(0, text);
        refreshHistory();
    }

    public void moveHistoryToTop(String text) {
        // List.remove(Object) drops only the first equal entry and returns false when the text is
        // absent, in which case nothing changes and no refresh happens; for ["a","b","c"], moving
        // "c" gives ["c","a","b"].
        if (histories.remove(text)) {
            histories.add(0, text);
            refreshHistory();
        }
    }

    public void setNewHistoryList(List<String> list) {
        histories.clear();
        // Copies the element references into histories, so later changes to the caller's list do
        // not reach the chips; a null list makes addAll throw NullPointerException.
        histories.addAll(list);
        refreshHistory();
    }

    private void refreshHistory() {
        // History shows only when it has entries and no results are on screen, so adding history
        // during a search does not uncover the panel over the results.
        historyPanel.setVisibility(histories.isEmpty() || resultList.getVisibility() == VISIBLE ? GONE : VISIBLE);
        // Does a full refresh because add, move and replace all come through here without item
        // ranges.
        historyList.getAdapter().notifyDataSetChanged();
    }

    /**
     * Unlike showSearchResult, a null list here makes addAll throw NullPointerException, and the
     * hot panel's visibility is left unchanged.
     */
    public void setGameInfos(List<GameInfo> games) {
        hotGames.clear();
        hotGames.addAll(games);
        hotList.getAdapter().notifyDataSetChanged();
    }

    public void showSearchResult(List<GameInfo> games) {
        results.clear();
        // A null list counts as empty, so the result pane still appears, just with no rows.
        if (games != null) {
            results.addAll(games);
        }
        resultList.getAdapter().notifyDataSetChanged();
        resultList.setVisibility(VISIBLE);
        // Both panels are hidden so that only the weighted result list fills the space below the
        // bar.
        historyPanel.setVisibility(GONE);
        hotPanel.setVisibility(GONE);
    }

    public void hideSearchResult() {
        // The results stay in the list; the next showSearchResult clears and replaces them before
        // the list is shown again.
        resultList.setVisibility(GONE);
        hotPanel.setVisibility(VISIBLE);
        historyPanel.setVisibility(histories.isEmpty() ? GONE : VISIBLE);
    }

    /** Called by the history layout manager when the chips need more than two rows. */
    public void onLineLimitReached() {
        // post queues the change to run after the current message, so a call made during a layout
        // pass does not change visibility in the middle of that pass.
        post(() -> moreText.setVisibility(VISIBLE));
    }

    private class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView tv = new TextView(parent.getContext());
            tv.setTextSize(13);
            tv.setTextColor(Color.parseColor("#666666"));
            tv.setSingleLine(true);
            tv.setPadding(dp(12), dp(5), dp(12), dp(5));
            GradientDrawable bg = new GradientDrawable();
            bg.setColor(Color.parseColor("#F5F5F5"));
            bg.setCornerRadius(dp(14));
            tv.setBackground(bg);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 4dp margin on every side leaves 8dp between neighbouring chips.
            lp.setMargins(dp(4), dp(4), dp(4), dp(4));
            tv.setLayoutParams(lp);
            // Anonymous subclass because RecyclerView.ViewHolder is abstract; it needs no fields,
            // since the item view itself is the TextView.
            return new RecyclerView.ViewHolder(tv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            String name = histories.get(position);
            ((TextView) holder.itemView).setText(name);
            // Every bind replaces the listener, so a recycled chip reports its current text rather
            // than the text it showed before.
            holder.itemView.setOnClickListener(v -> {
                if (historyItemClickListener != null) {
                    historyItemClickListener.onItemClick(name, holder.getAdapterPosition());
                }
            });
        }

        @Override
        public int getItemCount() {
            return histories.size();
        }
    }

    private class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<GameInfo> games;
        /**
         * Chooses the cell shape: a vertical cell with a 56dp icon above 12sp text for hot games,
         * or a horizontal row with a 48dp icon beside 15sp text for results.
         */
        private final boolean grid;

        GameAdapter(List<GameInfo> games, boolean grid) {
            this.games = games;
            this.grid = grid;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout item = new LinearLayout(parent.getContext());
            item.setOrientation(grid ? VERTICAL : HORIZONTAL);
            item.setGravity(grid ? Gravity.CENTER_HORIZONTAL : Gravity.CENTER_VERTICAL);
            item.setPadding(dp(grid ? 4 : 16), dp(8), dp(grid ? 4 : 16), dp(8));
            ImageView icon = new ImageView(parent.getContext());
            icon.setScaleType(ImageView.ScaleType.CENTER_CROP);
            icon.setBackgroundColor(Color.parseColor("#EEEEEE"));
            // The icon is child 0 and the name child 1; onBindViewHolder finds them by these
            // indexes, so the order the views are added in must stay as it is.
            item.addView(icon, new LayoutParams(dp(grid ? 56 : 48), dp(grid ? 56 : 48)));
            TextView name = new TextView(parent.getContext());
            name.setTextColor(Color.parseColor("#333333"));
            name.setTextSize(grid ? 12 : 15);
            name.setSingleLine(true);
            // Padding keeps the text apart from the icon: 4dp above it in grid cells, 12dp to its
            // left in list rows.
            name.setPadding(grid ? 0 : dp(12), grid ? dp(4) : 0, 0, 0);
            item.addView(name);
            item.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(item) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            GameInfo game = games.get(position);
            LinearLayout item = (LinearLayout) holder.itemView;
            // into() clears any earlier request on the same ImageView, so a recycled row stops
            // loading the icon of the game it showed before.
            Glide.with(item.getContext()).load(game.iconUrl).into((ImageView) item.getChildAt(0));
            ((TextView) item.getChildAt(1)).setText(game.gameName);
            // Each bind sets a new listener that captures this position's game, so a recycled row
            // launches the game it currently shows.
            item.setOnClickListener(v -> GameLauncher.getInstance().launchGame(v.getContext(), game, null));
        }

        @Override
        public int getItemCount() {
            return games.size();
        }
    }
}
