/*
 * Shows a promotional banner image in a full-width dialog and routes a tap on it. onCreate records
 * today's date in shared preferences, loads the image and installs a click handler. That handler
 * logs a tracking event, reports the click to the portal service, navigates according to the
 * banner's link type and then dismisses. show() reshapes the window before the base show so the
 * content spans the screen width over a transparent background.
 */
package app.game.center.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import app.home.HomeNavigator;
import app.dorbelix.util.DateUtil;
import lib.image.loader.ImageLoader;
import app.ubt2.UbtManager;

import com.dravarix.game.yiju.net.AppGameNetClient;
import com.dravarix.game.yiju.net.PortalService;
import com.dravarix.game.yiju.net.request.BannerClickReq;
import com.dravarix.game.yiju.net.response.NewBannerRes;
import com.cytavel.hiubt.event.ClickButtonEvent;

public class BannerDialog extends Dialog {
    public ImageView bannerView;
    public NewBannerRes banner;
    public Context hostContext;

    public BannerDialog(@NonNull Context context, NewBannerRes banner, String operation) {
        super(context, 2131821084);
        this.banner = banner;
        this.hostContext = context;
    }

    public NewBannerRes getBanner() {
        return this.banner;
    }

    public Context getBannerContext() {
        return this.hostContext;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558514);
        SharedPreferences preferences = this.getContext().getSharedPreferences("sp_user_data", Context.MODE_PRIVATE);
        // Runs on every creation, overwriting "large_banner" in "sp_user_data" with today's date;
        // apply() writes asynchronously, so the value may not be on disk yet when onCreate
        // returns.
        preferences.edit().putString("large_banner", DateUtil.getToday()).apply();
        this.bannerView = this.findViewById(2131362012);
        // A null image URL skips loading, leaving the view with whatever the layout gives it; the
        // click handler is still installed.
        if (this.banner.getImageUrl() != null) {
            ImageLoader.with(getContext()).load(this.banner.getImageUrl()).applyDefaults().into(this.bannerView);
        }

        View.OnClickListener onClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UbtManager.getInstance().track((new ClickButtonEvent("entertainment", "entertainment_app_home", "entertainment_app_home_pop"))
                        .putBusinessInfo("comment", getBanner().getId()));
                // subscribe() with no observers only triggers the request; its result and any
                // error are not handled here.
                AppGameNetClient.INSTANCE.getService(PortalService.class).bannerClick(new BannerClickReq(getBanner().getClickId())).subscribe();
                // Link type 1 starts the game from the banner's GameInfo. Types 2 and 3 both open
                // the task center with the type, location and URL, differing only in which context
                // is passed. Any other type only dismisses.
                if (getBanner().getLinkType() == 1) {
                    HomeNavigator.startGame(getBannerContext(), getBanner().getGameInfo());
                } else if (getBanner().getLinkType() == 2) {
                    HomeNavigator.openTaskCenter(BannerDialog.this.getContext(), getBanner().getLinkType(), getBanner().getLinkLocation(), getBanner().getLinkUrl());
                } else if (getBanner().getLinkType() == 3) {
                    HomeNavigator.openTaskCenter(getBannerContext(), getBanner().getLinkType(), getBanner().getLinkLocation(), getBanner().getLinkUrl());
                }

                BannerDialog.this.dismiss();
            }
        };
        this.bannerView.setOnClickListener(onClickListener);
    }

    @Override
    public void show() {
        Window window = this.getWindow();
        // Clearing the decor padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT layout values, so the window is
        // screen-wide and as tall as its content.
        params.width = -1;
        params.height = -2;
        window.setAttributes(params);
        // Color 0 is fully transparent, so only the layout's own drawing shows.
        window.getDecorView().setBackgroundColor(0);
        super.show();
    }
}
