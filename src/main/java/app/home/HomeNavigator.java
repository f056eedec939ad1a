/*
 * Static routing helpers for taps on the home page, with no state of their own. Games start
 * through GameLauncher, with or without a click event carrying module details. openTaskCenter
 * handles banner link types 2 and 3, showing the task dialog or a web page and sending users with
 * no stored token to LoginActivity. openModuleItem picks a list screen from the module style and
 * passes the module's id and title.
 */
package app.home;

import android.content.Context;
import android.content.Intent;

import com.blankj.utilcode.util.StringUtils;

import app.game.launch.GameLauncher;
import app.dorbelix.dialog.GameTaskDialog;
import app.dorbelix.dialog.GameTaskHelper;
import app.util.AppConstants;
import app.util.JsonUtils;
import app.util.PrefsHelper;
import app.util.WebNavigator;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.activity.DiscoveryActivity;
import com.dravarix.game.yiju.activity.LoginActivity;
import com.dravarix.game.yiju.activity.PlayedGameListActivity;
import com.dravarix.game.yiju.activity.RankingMoreActivity;
import com.dravarix.game.yiju.activity.SingleGameListActivity;
import com.dravarix.game.yiju.net.GameInfo;
import com.dravarix.game.yiju.net.response.HomePageModel;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;
import com.cytavel.hiubt.event.ClickButtonEvent;

public class HomeNavigator {

    public static void openEmpty(Context context, int linkType, String linkLocation) {
    }

    /**
     * Adds the game name, guid, module name and position to a click event and hands it to
     * GameLauncher along with the launch; a null context or game does nothing.
     */
    public static void startGameWithEvent(Context context, GameInfo gameInfo, String moduleName,
                                          int position){
        if (context != null && gameInfo != null) {
            ClickButtonEvent clickEvent = new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_startgame");
            //给事件添加具体信息
            clickEvent.putBusinessInfo("game", gameInfo.gameName);
            clickEvent.putBusinessInfo("gameGuid", gameInfo.guid);
            clickEvent.putBusinessInfo("moduleName", moduleName);
            clickEvent.putBusinessInfo("modulePosition", position);
            GameLauncher.getInstance().launchGame(context, gameInfo, clickEvent);
        }
    }

    /**
     * Same launch with no click event; null input is ignored.
     */
    public static void startGame(Context context, GameInfo gameInfo) {
        if (context != null && gameInfo != null) {
            GameLauncher.getInstance().launchGame(context, gameInfo, null);
        }
    }

    /**
     * Type 2 acts only when location is "taskCenter" and opens the task dialog; type 3 opens url
     * as a web page. Both check for a stored token first and open LoginActivity when it is empty.
     * Any other type, or type 2 with another location, does nothing.
     */
    public static void openTaskCenter(Context context, int type, String location, String url) {
        if (type == 2) {
            if ("taskCenter".equals(location)) {
                String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
                if (StringUtils.isEmpty(token)) {
                    // The intent is built on the application context but started from the caller's
                    // context.
                    Intent intent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
                    context.startActivity(intent);
                } else {
                    GameTaskDialog dialog = null;
                    String data = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("user_info", "");
                    UserInfo xq = JsonUtils.INSTANCE.jsonToObject(data, UserInfo.class);
                    // New users get "1", everyone else "0", including when the stored user info
                    // does not parse; the same rule as in HomeFragment.onTaskCenterClick.
                    if (xq != null && xq.getNewUser()) {
                        dialog = new GameTaskDialog(context, token, true,
                                "1", "首页");
                    } else {
                        dialog = new GameTaskDialog(context, token, true,
                                "0", "首页");
                    }

                    // Loaded tasks go to GameTaskHelper.forwardTasks along with this callback;
                    // countdown and close are ignored, so closing the dialog here changes nothing
                    // else.
                    dialog.setListener(new GameTaskDialog.GameTaskCallback() {
                        @Override
                        public void onTasksReady(GameTaskRes gameTaskRes) {
                            GameTaskHelper.forwardTasks(this, gameTaskRes);
                        }

                        @Override
                        public void onCountdown(long remainingCount) {
                        }

                        @Override
                        public void onClose() {
                        }
                    });
                    dialog.show();
                }
            }
        } else if (type == 3) {
            String token = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data").getString("token", "");
            if (StringUtils.isEmpty(token)) {
                Intent intent = new Intent(App.getInstance().getApplicationContext(), LoginActivity.class);
                context.startActivity(intent);
            } else {
                WebNavigator.openWebPage(context, url);
            }
        }
    }

    /**
     * Picks the target screen by moduleStyle and passes the module's id and title as
     * extra_model_id and extra_page_name. Items that are not a HomePageModel, and styles not
     * listed, do nothing; a null moduleStyle makes the string switch throw a NullPointerException.
     */
    public static void openModuleItem(Context context, String moduleStyle, Object item) {
        switch (moduleStyle) {
            // R2C5, R3C1 and R2C3 all open SingleGameListActivity.
            case "R2C5":
            case "R3C1":
            case "R2C3": {
                if (item instanceof HomePageModel) {
                    Intent intent = new Intent(context, SingleGameListActivity.class);
                    HomePageModel pageModel = (HomePageModel) item;
                    intent.putExtra("extra_model_id", pageModel.moduleId);
                    intent.putExtra("extra_page_name", pageModel.moduleTitle);
                    context.startActivity(intent);
                }
                break;
            }
            // R3CX opens RankingMoreActivity with the same two extras.
            case "R3CX":{
                if (item instanceof HomePageModel) {
                    Intent intent = new Intent(context, RankingMoreActivity.class);
                    HomePageModel pageModel = (HomePageModel) item;
                    intent.putExtra("extra_model_id", pageModel.moduleId);
                    intent.putExtra("extra_page_name", pageModel.moduleTitle);
                    context.startActivity(intent);
                }
                break;
            }

            case "ONE_LINE": {
                if (item instanceof HomePageModel) {
                    // The played-games module is recognised only by its title matching
                    // AppConstants.playedGameLabel and opens PlayedGameListActivity with no
                    // extras; other one-line modules open the single game list.
                    if (AppConstants.playedGameLabel.equals(((HomePageModel) item).moduleTitle)) {
                        context.startActivity(new Intent(context,PlayedGameListActivity.class));
                    } else {
                        Intent intent = new Intent(context, SingleGameListActivity.class);
                        HomePageModel pageModel = (HomePageModel) item;
                        intent.putExtra("extra_model_id", pageModel.moduleId);
                        intent.putExtra("extra_page_name", pageModel.moduleTitle);
                        context.startActivity(intent);
                    }
                }
                break;
            }

            // G_R2C3 opens DiscoveryActivity with the same two extras.
            case "G_R2C3":{
                if (item instanceof HomePageModel) {
                    Intent intent = new Intent(context, DiscoveryActivity.class);
                    HomePageModel pageModel = (HomePageModel) item;
                    intent.putExtra("extra_model_id", pageModel.moduleId);
                    intent.putExtra("extra_page_name", pageModel.moduleTitle);
                    context.startActivity(intent);
                }
                break;
            }
        }
    }

}
