/*
 * Shows a prize-received dialog naming the won goods, with a button whose label and action depend
 * on the grant type. Type 3 gets a customer-service label and, after closing, opens the service
 * link in the in-app web activity. Type 2 gets a plain accept label. Any other type keeps the
 * layout's label and just closes. The window height follows the game's screen orientation.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.res.ActivityWaresRes;
import com.dravarix.lib.dorbelix.web.HBWebActivity;

import app.dorbelix.util.MediaUtils;

public class LotteryReceiveDialog extends Dialog {

    public Context context;
    public ActivityWaresRes waresRes;
    public TextView actionButton;
    public TextView waresNameView;
    public GameInfo gameInfo;

    public LotteryReceiveDialog(@NonNull Context context, GameInfo gameInfo, ActivityWaresRes waresRes) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.gameInfo = gameInfo;
        this.waresRes = waresRes;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_receive_lottery);
        actionButton = findViewById(R.id.lottery_close);
        waresNameView = findViewById(R.id.wares_name);
        waresNameView.setText(waresRes.getGoodsName());
        // Labels are set only for types 2 and 3; other values keep whatever the layout defines.
        if (waresRes.getGrantType() == 3) {
            actionButton.setText("联系客服领奖");
        } else if (waresRes.getGrantType() == 2) {
            actionButton.setText("开心收下");
        }
        actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes first in every case. Only type 3 then opens the link, and an empty link
                // opens nothing.
                dismiss();
                if (waresRes.getGrantType() == 3) {
                    openUrl(waresRes.getCsLinkUrl());
                }
            }
        });
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams attrs = window.getAttributes();
        // gameInfo must be non-null. A vertical game gets 478dp of height and a horizontal one
        // 340dp; the width is left to the dialog style.
        if (gameInfo.verticalScreen) {
            attrs.height = MediaUtils.dpToPx(getContext(), 478);
        } else {
            attrs.height = MediaUtils.dpToPx(getContext(), 340);
        }
        window.setAttributes(attrs);
        super.show();
    }

    public final void openUrl(String url) {

        if (TextUtils.isEmpty(url)) {
            return;
        }

        // Opens the URL in the in-app web activity with the video-mode flag set and
        // extra_down_time set to 0.
        Intent intent = new Intent();
        intent.setClass(context, HBWebActivity.class);
        intent.putExtra("extra_web_url", url);
        intent.putExtra("extra_video_mode", true);
        intent.putExtra("extra_down_time", 0);
        context.startActivity(intent);
    }
}
