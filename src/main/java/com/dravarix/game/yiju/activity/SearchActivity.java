/*
 * Runs the game search screen: a search view with stored history, a grid of hot games and live
 * results as the user types. History is stored as a JSON list of terms under "search_History" in
 * the "sp_search_data" preferences, newest first. Each change updates the view and then writes the
 * whole list back. Hot games come from the launching intent's "list" extra, or from loadHotGames
 * when that extra is absent, and at most 18 are shown. searchGame runs on every non-empty text
 * change, and the searchSeq counter lets only the newest search's reply appear.
 */
package com.dravarix.game.yiju.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.blankj.utilcode.util.StringUtils;

import app.databinding.SearchViewBinding;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.ToastUtils;
import app.api.callback.ApiObserver;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.R;
import com.dravarix.game.yiju.base.BaseBindActivity;
import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.Result;
import com.dravarix.game.yiju.net.request.HotGamesReq;
import com.dravarix.game.yiju.net.request.SearchReq;
import com.dravarix.game.yiju.searchview.SearchView;
import com.cytavel.hiubt.event.PageViewEvent;
import com.cytavel.hiubt.event.PageViewOutEvent;

import java.util.ArrayList;
import java.util.List;

import com.blankj.utilcode.util.BarUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class SearchActivity extends BaseBindActivity<SearchViewBinding> {
    /**
     * Replaced outright when the intent carries a list; otherwise loadHotGames refills it in
     * place.
     */
    public List<GameInfo> hotGames = new ArrayList<>();

    @Override
    public void initView() {
        binding.searchView.setHistoryItemClickListener(new SearchView.HistoryItemClickListener() {
            @Override
            public void onItemClick(String name, int position) {
                // A tapped entry is put in the box, searched and raised to the top of the shown
                // history. The stored list is then reordered to match.
                binding.searchView.setSearchEditText(name);
                searchGame(name);
                binding.searchView.moveHistoryToTop(name);
                // This assumes the stored history exists. A null list would fail in the move below.
                List<String> tempList = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data")
                        .getObject("search_History", List.class);
                // The entry is moved to the front and the others shift down, matching the view's
                // order after moveHistoryToTop.
                tempList.remove(name);
                tempList.add(0, name);
                PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data").putString("search_History", JsonUtils.INSTANCE.toJsonByHelper(tempList));
            }
        });

        binding.searchView.setOnSearchActionListener(new SearchView.OnSearchActionListener() {
            @Override
            public void onSearch(String text) {
                // Empty submissions are ignored and leave the history untouched.
                if (!TextUtils.isEmpty(text)) {
                    List<String> tempList = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data")
                            .getObject("search_History", List.class);
                    // When no history is stored yet, an empty list is started.
                    if (tempList == null) {
                        tempList = new ArrayList<String>();
                    }
                    // A new term is added to the view and at index 0 of the stored list. For
                    // example, stored [b, c] becomes [a, b, c] after submitting a. No size limit
                    // is applied here.
                    if (!tempList.contains(text)) {
                        binding.searchView.addHistory(text);
                        tempList.add(0, text);
                        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data").putString("search_History", JsonUtils.INSTANCE.toJsonByHelper(tempList));
                    } else {
                        binding.searchView.moveHistoryToTop(text);
                        // The same rule applies here: the term moves to index 0 and the other
                        // entries shift down.
                        tempList.remove(text);
                        tempList.add(0, text);
                        PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data").putString("search_History", JsonUtils.INSTANCE.toJsonByHelper(tempList));
                    }
                }
            }
        });

        binding.searchView.setOnCancelClickListener(new SearchView.OnCancelClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //文本框的monitor
        binding.searchView.setOnInputTextChangeListener(new SearchView.OnInputTextChangeListener() {
            @Override
            public void beforeTextChanged(CharSequence charSequence) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each non-empty edit starts a search and darkens the hint colour. Nothing delays
                // the request, so each keystroke sends one.
                if (!TextUtils.isEmpty(binding.searchView.getEditTextView().getText().toString())) {
                    searchGame(binding.searchView.getEditTextView().getText().toString());
                    binding.searchView.sethit(Color.parseColor("#ff333333"));
                } else {
                    // Clearing the box bumps searchSeq, so a reply still in flight fails its seq
                    // check and cannot reopen the results just hidden.
                    searchSeq++;
                    binding.searchView.hideSearchResult();
                    binding.searchView.sethit(Color.parseColor("#bbbbbb"));
                }
            }

            @Override
            public void onTextChanged(CharSequence s) {

            }
        });
    }


    /**
     * Fetches hot games. A non-empty reply replaces hotGames and shows at most its first 18
     * entries; an empty reply keeps what is already shown.
     */
    public void loadHotGames() {
        HotGamesReq req = new HotGamesReq();
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .queryModuleHotGames(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<List<GameInfo>>() {
                    @Override
                    public void onApiSuccess(List<GameInfo> data) {
                        JsonUtils.INSTANCE.toJsonByHelper(data);
                        if (data != null && data.size() > 0) {
                            hotGames.clear();
                            hotGames.addAll(data);
                            // With 25 games, entries 0 to 17 are shown.
                            binding.searchView.setGameInfos(hotGames.size() > 18 ? hotGames.subList(0, 18) : hotGames);
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        if (StringUtils.isEmpty(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(),
                                message);
                    }
                });
    }

    /**
     * Counts searches started plus clears of the box. A reply is shown only if no newer search or
     * clear happened after its request.
     */
    private int searchSeq;

    public final void searchGame(String gameName) {
        // Each request captures its own number so the callback can compare it with the counter
        // when the reply arrives. For example, typing "ab" starts seq 1 and then seq 2, and a late
        // reply for seq 1 is dropped.
        final int seq = ++searchSeq;
        SearchReq req = new SearchReq();
        req.setGameName(gameName);
        AppGameNetClient.INSTANCE.getService(PortalService.class)
                .searchGame(req)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<Result<GameInfo>>() {
                    @Override
                    public void onApiSuccess(Result<GameInfo> data) {
                        if (seq != searchSeq) {
                            return;
                        }
                        JsonUtils.INSTANCE.toJsonByHelper(data.getList());
                        binding.searchView.showSearchResult(data.getList());
                    }

                    @Override
                    public void onApiFailed(int code, String message) {
                        if (StringUtils.isEmpty(message)) {
                            message = "网络异常，请检查网络！";
                        }
                        ToastUtils.showToast(App.getInstance().getApplicationContext(),
                                message);
                    }
                });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setStatusBarColor(this, Color.WHITE);
        Intent intent = getIntent();
        setContentView(app.R.layout.activity_search);
        // A list passed in by the caller is shown directly and no network request is made;
        // otherwise the hot games are fetched.
        if (intent != null && intent.hasExtra("list")) {
            hotGames = intent.getExtras().getParcelableArrayList("list");
            binding.searchView.setGameInfos(hotGames.size() > 18 ? hotGames.subList(0, 18) : hotGames);
        } else {
            loadHotGames();
        }
        // The page-view event here and the page-out event in onDestroy use the same names, so each
        // visit is reported as a pair.
        PageViewEvent pageViewEvent = new PageViewEvent("entertainment", "entertainment_app_search");
        UbtManager.getInstance().sendEvent(pageViewEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PageViewOutEvent pageViewEvent = new PageViewOutEvent("entertainment", "entertainment_app_search");
        UbtManager.getInstance().sendEvent(pageViewEvent);
    }


    @Override
    public void onResume() {
        super.onResume();
        // History is reloaded from the preferences on every resume. A missing or empty stored list
        // leaves the view's current history as it is.
        List<String> historySearchList = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_search_data")
                .getObject("search_History", List.class);
        if (historySearchList != null && historySearchList.size() > 0) {
            binding.searchView.setNewHistoryList(historySearchList);
        }
    }


}
