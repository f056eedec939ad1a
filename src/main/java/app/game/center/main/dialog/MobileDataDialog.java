/*
 * Gates a download on the current network type when show() is called. On type 1 it skips the
 * dialog and reports true through the callback; on type 2 it displays a warning quoting the
 * download size; on any other type it only shows a toast. The confirm view dismisses and reports
 * true, while the other view only dismisses, so the callback never receives false. setCallback
 * must run before show() to be notified on type 1.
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

import app.base.ui.ResultCallback;
import app.databinding.TripleTextBinding;
import app.util.FormatUtil;
import app.util.NetworkState;
import app.dorbelix.util.MediaUtils;
import app.util.ToastUtils;

public class MobileDataDialog extends Dialog {
    public Context context;
    public long size;
    public String sizeText;
    public TripleTextBinding binding;
    public ResultCallback<Boolean> callback;
    /**
     * Chooses whether sizeText may replace the formatted byte count; the two-argument constructor
     * leaves it false and sizeText null.
     */
    public boolean useText = false;

    public MobileDataDialog(@NonNull Context context, long size) {
        super(context, 2131821084);
        this.size = size;
        this.context = context;
        this.initViews();
    }

    public MobileDataDialog(@NonNull Context context, long size, String sizeText, boolean useText) {
        super(context, 2131821084);
        this.size = size;
        this.sizeText = sizeText;
        this.context = context;
        this.useText = useText;
        this.initViews();
    }

    @Override
    public void show() {
        NetworkState state = new NetworkState(context);
        int type = state.getNetworkType();
        // 1: go on without asking, 2: ask before using mobile data, otherwise report a network problem
        if (type == 1) {
            // On type 1 the dialog is never displayed; with no callback set, show() then has no
            // visible effect.
            if (this.callback != null) {
                this.callback.onResult(true);
            }

        } else if (type == 2) {
            Window window = this.getWindow();
            window.getDecorView().setPadding(0, 0, 0, 0);
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = MediaUtils.dpToPx(getContext(), 320.0);
            params.height = -2;
            window.setAttributes(params);
            window.getDecorView().setBackgroundColor(0);
            super.show();
        } else {
            ToastUtils.showToast(context, "请检查你的网络是否存在问题");
        }
    }

    public ResultCallback<Boolean> getCallback() {
        return this.callback;
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }


    public final void initViews() {
        View view = LayoutInflater.from(this.getContext()).inflate(2131558528, null);
        this.binding = (TripleTextBinding) DataBindingUtil.bind(view);
        this.setContentView(view);
        // The formatted size is used unless useText is set and size is not positive. Example:
        // useText true, size 0, sizeText "12MB" makes the message the fixed prefix followed by
        // "12MB".
        if (useText) {
            if (size > 0) {
                binding.thirdText.setText("当前使用移动数据网络，立即下载将消耗流量" + FormatUtil.formatFileSize(size));
            } else {
                binding.thirdText.setText("当前使用移动数据网络，立即下载将消耗流量" + sizeText);
            }
        } else {
            binding.thirdText.setText("当前使用移动数据网络，立即下载将消耗流量" + FormatUtil.formatFileSize(size));
        }
        // Dismisses without calling the callback, so a caller waiting for a result gets nothing.
        this.binding.firstText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileDataDialog.this.dismiss();
            }
        });
        this.binding.secondText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the callback runs, so the callback may show other UI at
                // once.
                MobileDataDialog.this.dismiss();
                if (MobileDataDialog.this.getCallback() != null) {
                    MobileDataDialog.this.getCallback().onResult(true);
                }

            }
        });
    }

}
