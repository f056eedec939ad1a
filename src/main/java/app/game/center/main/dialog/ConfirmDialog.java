/*
 * A two-button confirmation dialog whose buttons forward to an optional ConfirmCallback. The
 * constructor inflates and wires the views, so setMessage and setConfirmText work before show().
 * Neither click handler dismisses the dialog.
 */
package app.game.center.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.dorbelix.util.MediaUtils;

public class ConfirmDialog extends Dialog {
    public TextView confirmButton;
    public TextView cancelButton;
    public ConfirmCallback callback;
    public TextView messageView;

    public ConfirmDialog(@NonNull Context context) {
        super(context, 2131821084);
        // Running initViews here means the view fields are set as soon as construction finishes;
        // the null checks in the setters only matter if the layout lacks those ids.
        this.initViews();
    }

    @Override
    public void show() {
        Window window = this.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        // 320 dp is converted to pixels for the current screen density; -2 (WRAP_CONTENT) lets the
        // height follow the content.
        params.width = MediaUtils.dpToPx(getContext(), 320.0);
        params.height = -2;
        window.setAttributes(params);
        super.show();
    }

    public void setConfirmText(String confirm) {
        if (this.confirmButton != null) {
            this.confirmButton.setText(confirm);
        }
    }

    public ConfirmDialog.ConfirmCallback getCallback() {
        return this.callback;
    }

    public void setCallback(ConfirmDialog.ConfirmCallback callback) {
        this.callback = callback;
    }

    public final void initViews() {
        this.setContentView(2131558505);
        TextView titleView = this.findViewById(2131362005);
        this.messageView = this.findViewById(2131362003);
        this.confirmButton = this.findViewById(2131362004);
        this.cancelButton = this.findViewById(2131362002);
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The callback is read at click time, so one set after construction still takes
                // effect; with none set the click does nothing.
                if (ConfirmDialog.this.getCallback() != null) {
                    ConfirmDialog.this.getCallback().onConfirm();
                }

            }
        });
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ConfirmDialog.this.getCallback() != null) {
                    ConfirmDialog.this.getCallback().onCancel();
                }
            }
        });
    }

    public void setMessage(String message) {
        if (this.messageView != null) {
            messageView.setText(message);
        }
    }

    /**
     * Receives the two button outcomes; both are invoked from view click listeners on the UI
     * thread.
     */
    public interface ConfirmCallback {
        void onConfirm();

        void onCancel();
    }
}
