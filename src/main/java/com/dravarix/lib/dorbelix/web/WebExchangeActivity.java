/*
 * Turns a game id from the launching intent into a game launch. It requests the game's details
 * from the portal service and copies them, along with the intent's token, age and newbie values,
 * into a GameInfo. It then starts WebGameActivity with that GameInfo and closes itself. It sets no
 * layout and finishes in every outcome, including a response without a game link and a failed
 * request.
 */
package com.dravarix.lib.dorbelix.web;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.api.callback.ApiObserver;

import com.dravarix.lib.dorbelix.net.AppNetClient;
import com.dravarix.lib.dorbelix.net.PortalService;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.req.GameInfoReq;
import com.dravarix.lib.dorbelix.net.entity.res.GameInfoDetailRes;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class WebExchangeActivity extends AppCompatActivity {
    /**
     * Values from the intent that loadGameInfo copies into the GameInfo next to the fields from
     * the server response.
     */
    public String token, newbie;
    public int age;
    public GameInfo gameInfo;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getIntent() != null) {
            // The game id is not checked here; loadGameInfo sends it as given.
            String gameId = getIntent().getStringExtra("extra_game_id");
            token = getIntent().getStringExtra("extra_token");
            age = getIntent().getIntExtra("extra_age", 0);
            newbie = getIntent().getStringExtra("extra_newbie");
            loadGameInfo(gameId);
        } else {
            finish();
        }
    }

    public final void loadGameInfo(String gameId) {
        GameInfoReq req = new GameInfoReq();
        req.gameId = gameId;
        req.setToken(token);
        // The request runs on an IO thread and the result arrives on the main thread, so the
        // callbacks can start an activity and finish this one.
        AppNetClient.INSTANCE.getService(PortalService.class)
                .getGameInfoDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiObserver<GameInfoDetailRes>() {
                    @Override
                    public void onApiSuccess(GameInfoDetailRes res) {
                        // An empty game link leaves nothing to open, so the activity just closes
                        // without launching.
                        if (!TextUtils.isEmpty(res.gameLink)) {
                            gameInfo = new GameInfo();
                            gameInfo.age = age;
                            gameInfo.gameId = res.guid;
                            gameInfo.banner = res.developerBannerId;
                            gameInfo.gameUrl = res.gameLink;
                            gameInfo.gameName = res.gameName;
                            gameInfo.token = token;
                            gameInfo.content = res.note;
                            gameInfo.title = res.gameName;
                            gameInfo.reward = res.developerRewardId;
                            gameInfo.icon = res.iconUrl;
                            // Source 0 here and mode 4 in the launch call below are fixed values
                            // for launches made from this screen.
                            gameInfo.source = 0;
                            gameInfo.newbie = newbie;
                            gameInfo.packageVersion = res.packageVersion;
                            gameInfo.packageZipUrl = res.packageZipUrl;
                            gameInfo.verticalScreen = res.verticalScreen;
                            // Launches and then finishes, so this screen does not stay in the back
                            // stack behind the game.
                            WebGameActivity.Companion.launch(WebExchangeActivity.this, gameInfo, 4);
                            finish();
                        } else {
                            finish();
                        }
                    }

                    @Override
                    public void onApiFailed(int code, String msg) {
                        finish();
                    }
                });
    }


}
