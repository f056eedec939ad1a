/*
 * Builds a fixed share payload once, in the constructor, and hands it to a MultiShareHandler that
 * reports results through toast callbacks. show() creates the dialog view on first use and builds
 * a fresh ShareAllView on every call. It attaches the same handler to that view and sets the view
 * as the dialog's content. Either a share pick or the close button dismisses the dialog.
 */
package app.share;

import android.content.Context;

import app.share.dialog.ShareDialogView;
import app.share.impl.MultiShareHandler;
import app.share.impl.ToastShareCallback;
import app.util.JsonUtils;
import app.util.PrefsHelper;

import com.dravarix.game.yiju.App;
import com.dravarix.game.yiju.net.response.UserInfo;
import com.dravarix.lib.dorbelix.share.entity.SharePro;
import com.dravarix.lib.dorbelix.share.shareView.BaseShareView;
import com.dravarix.lib.dorbelix.share.shareView.shareall.ShareAllView;
import com.talrelia.ckshare.ShareInfo;

public class ShareDialog {
    public Context context;
    /**
     * Null until the first show(), then reused by every later call.
     */
    public ShareDialogView dialog;

    public MultiShareHandler shareHelper;

    public ShareDialog(Context context) {
        this.context = context;

        initShareData(context);
    }

    public final void initShareData(Context context) {

        String jsonStr = PrefsHelper.open(App.getInstance().getApplicationContext(), "sp_user_data")
                .getString("user_info", "");
        UserInfo userInfo = JsonUtils.INSTANCE.jsonToObject(jsonStr, UserInfo.class);
        if (userInfo != null) {
            userInfo.getInvitationCode();
        }
        SharePro sharePro = new SharePro();
        sharePro.setTitle("聚好游");
        sharePro.setContent("【聚好游】玩游戏, 赢骑行卡");
        sharePro.setLink("https://cdn.example/resource/share-icon.png");
        sharePro.setImage("https://m.example/game-center/index.html#/appRiver?pageType=2&id=13");


        ShareInfo shareInfo = sharePro.toShareInfo();

        shareHelper = new MultiShareHandler(context, shareInfo);
        shareHelper.setListener(new ToastShareCallback(context));
        // The handler keeps its own default type unless the payload carries a nonzero source type.
        int type = sharePro.getSourceType();
        if (type != 0) {
            shareHelper.setDefaultType(type);
        }
        shareHelper.setShareInfo(shareInfo);
    }

    public void show() {
        if (dialog == null) {
            dialog = new ShareDialogView(context);
        }
        // A new panel is built each time, so its listeners and the handler are wired afresh
        // whenever the dialog opens.
        BaseShareView shareView = new ShareAllView(context);
        shareView.setOnShareClickListener(new BaseShareView.OnShareClickListener() {
            @Override
            public void onShare(int type, int id) {
                if (dialog != null && dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });
        shareView.setOnCloseClickListener(new BaseShareView.OnCloseClickListener() {
            @Override
            public void onCancel() {
                // The dialog is not null here, because show() creates it before this listener can
                // be attached.
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
            }
        });

        shareView.addHandler(shareHelper);

        dialog.setContentView(shareView);
        dialog.show();
    }
}
