/*
 * Shows the details of one GameInfo in a 320 dp wide dialog with a transparent background. The
 * constructor stores the info and binds it into a data-binding layout immediately, so the
 * displayed text is fixed at construction. Tapping the icon view closes the dialog.
 */
package app.game.center.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;

import app.databinding.ProfileStatsBinding;
import app.util.FormatUtil;
import app.dorbelix.util.DateUtil;
import app.dorbelix.util.MediaUtils;

import com.dravarix.game.yiju.net.GameInfo;

public class GameInfoDialog extends Dialog {
    public ProfileStatsBinding binding;
    public GameInfo gameInfo;

    public GameInfoDialog(@NonNull Context context, GameInfo info) {
        super(context, 2131821084);
        this.gameInfo = info;
        // initViews reads gameInfo, so it must be assigned first, and a null info fails here in
        // the constructor.
        this.initViews();
    }

    @Override
    public void show() {
        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        params.width = MediaUtils.dpToPx(getContext(), 320.0);
        params.height = -2;
        window.setAttributes(params);
        window.getDecorView().setBackgroundColor(0);
        super.show();
    }

    public final void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(2131558527, null);
        // The binding is attached to the same inflated view that becomes the content, so the
        // binding fields refer to the visible views.
        this.binding = (ProfileStatsBinding) DataBindingUtil.bind(view);
        this.setContentView(view);
        this.binding.iconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                GameInfoDialog.this.dismiss();
            }
        });
        // Field names do not match their content: levelText gets the game name, countText the
        // formatted update time, scoreText the developer, rankText the formatted package size and
        // nameText the note.
        this.binding.levelText.setText(gameInfo.gameName);
        this.binding.countText.setText(DateUtil.format(gameInfo.updateTime));
        this.binding.scoreText.setText(gameInfo.developerName);
        this.binding.rankText.setText(FormatUtil.formatFileSize(gameInfo.packageVolume));
        this.binding.nameText.setText(gameInfo.note);
    }
}
