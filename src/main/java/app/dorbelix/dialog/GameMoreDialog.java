/*
 * Shows a game menu dialog with four share buttons, a feedback entry, a task entry and a cancel
 * button. onCreate inflates dialog_game_more, binds it through the data binding mapper, builds the
 * share handler from gameInfo in initShare, and wires every button. show sizes the window before
 * the platform show, as a bottom sheet or as a panel on the right. The task dialog it opens
 * reports closing through valueCallback, and dismissAll closes both dialogs.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.dorbelix.binding.layout.GameMoreBindingBase;
import app.share.impl.MultiShareHandler;
import app.share.impl.ToastShareCallback;
import app.dorbelix.util.MediaUtils;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.net.entity.GameInfo;
import com.dravarix.lib.dorbelix.net.entity.res.GameTaskRes;
import com.dravarix.lib.dorbelix.share.entity.SharePro;
import com.dravarix.lib.dorbelix.web.HBWebActivity;
import com.talrelia.ckshare.ShareInfo;

public class GameMoreDialog extends Dialog {

    public Context context;
    /**
     * True gives a full-width sheet at the bottom, false a fixed-width panel at the right. It is
     * also passed on to GameTaskDialog.
     */
    public boolean bottomMode;
    public GameMoreBindingBase binding;

    public GameInfo gameInfo;

    public MultiShareHandler shareManager;
    /**
     * Holds the most recently opened task dialog so dismissAll can close it.
     */
    public GameTaskDialog gameTaskDialog;
    /**
     * Receives an empty string each time the task dialog closes, and may stay null.
     */
    public ValueCallback<String> valueCallback;

    public GameMoreDialog(@NonNull Context context, boolean bottomMode, GameInfo gameInfo) {
        super(context, R.style.base_dialog);
        this.context = context;
        this.bottomMode = bottomMode;
        this.gameInfo = gameInfo;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        View view = inflater.inflate(R.layout.dialog_game_more, null);
        // bind() resolves the class from the root's tag. The inflated layout must carry the tag
        // DorbeLixBinderMapper recognises for dialog_game_more.
        binding = DataBindingUtil.bind(view);
        setContentView(view);

        // Runs before the listeners are set, so shareManager already exists when a share button is
        // tapped.
        initShare();
        binding.feedbackButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens HBWebActivity with a fixed support page address and the video-mode extra
                // set to true.
                Intent intent = new Intent();
                intent.setClass(context, HBWebActivity.class);
                intent.putExtra("extra_web_url", "https://support.qq.com/product/PRODUCT_ID");
                intent.putExtra("extra_video_mode", true);
                context.startActivity(intent);
            }
        });
        binding.taskButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap builds a new task dialog and replaces the stored reference. It passes
                // the game's token, the same layout mode, the newbie flag and a fixed label.
                gameTaskDialog = new GameTaskDialog(context, gameInfo.token,
                        bottomMode, gameInfo.newbie, "游戏中");
                gameTaskDialog.setListener(new GameTaskDialog.GameTaskCallback() {
                    @Override
                    public void onTasksReady(GameTaskRes items) {
                        // Inside the anonymous class, this refers to the GameTaskCallback, not to
                        // the dialog.
                        GameTaskHelper.forwardTasks(this, items);
                    }

                    @Override
                    public void onClose() {
                        if (valueCallback != null) {
                            // An empty string is the only value sent, and it marks the close.
                            valueCallback.onReceiveValue("");
                        }
                    }

                    @Override
                    public void onCountdown(long millis) {
                    }
                });
                gameTaskDialog.show();
            }
        });
        binding.shareWechatButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareManager != null) {
                    // The share buttons pass fixed codes to shareManager. The first two use share,
                    // and the other two use shareTo with a second argument of 5.
                    shareManager.share(1);
                }
            }
        });
        binding.shareWechatCircleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareManager != null) {
                    shareManager.share(2);
                }
            }
        });
        binding.shareQqButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareManager != null) {
                    shareManager.shareTo(3, 5);
                }
            }
        });
        binding.shareQqZoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (shareManager != null) {
                    shareManager.shareTo(4, 5);
                }
            }
        });
        binding.cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // With bottomMode true, the window gets MATCH_PARENT width, a height from
        // MediaUtils.dpToPx of 310 and BOTTOM gravity. With false, it gets a width from
        // MediaUtils.dpToPx of 370, WRAP_CONTENT height and RIGHT gravity.
        if (bottomMode) {
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = MediaUtils.dpToPx(getContext(), 310.0);
            params.gravity = Gravity.BOTTOM;
        } else {
            params.width = MediaUtils.dpToPx(getContext(), 370.0);
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.RIGHT;
        }
        // Attributes are applied before super.show, which also runs onCreate on the first show.
        window.setAttributes(params);
        // A transparent decor leaves only the layout's own background visible.
        window.getDecorView().setBackgroundColor(Color.TRANSPARENT);
        super.show();
    }

    public void dismissAll() {
        // The isShowing check skips a task dialog that is already closed.
        if (gameTaskDialog != null && gameTaskDialog.isShowing()) {
            gameTaskDialog.dismiss();
        }
        dismiss();
    }

    public void setValueCallback(ValueCallback<String> callback) {
        this.valueCallback = callback;
    }

    // 初始分享
    public final void initShare() {
        // The handler gets the game's id and name, and a ToastShareCallback reports results.
        shareManager = new MultiShareHandler(context, gameInfo.gameId, gameInfo.gameName);
        shareManager.setListener(new ToastShareCallback(context));

        // Title and content are taken straight from gameInfo.
        SharePro sharePro = new SharePro();
        sharePro.setTitle(gameInfo.title);
        sharePro.setContent(gameInfo.content);
        // Link takes gameInfo.icon (ShareInfo's thumbnail), description takes gameInfo.content, and
        // image takes gameInfo.shareUrl (ShareInfo's page address).
        sharePro.setLink(gameInfo.icon);
        sharePro.setDescription(gameInfo.content);
        sharePro.setImage(gameInfo.shareUrl);
        applyShare(sharePro);
    }

    public final void applyShare(SharePro share) {
        ShareInfo shareInfo = share.toShareInfo();
        // A source type of 0 leaves the handler's default type as it was. For example, 2 makes 2
        // the default before the share info is set.
        int sourceType = share.getSourceType();
        if (sourceType != 0) {
            shareManager.setDefaultType(sourceType);
        }
        shareManager.setShareInfo(shareInfo);
    }
}
