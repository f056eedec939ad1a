/*
 * A yes/no dialog whose close icon, cancel view and confirm view report false, false and true to
 * an optional ResultCallback. The views are looked up in onCreate, which the framework runs when
 * the dialog is first created or shown, so the view fields stay null until then. None of the
 * handlers dismiss the dialog.
 */
package app.game.center.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.ui.ResultCallback;

public class OptionDialog extends Dialog {
    public ImageView closeView;
    public TextView cancelView;
    public TextView confirmView;
    public ResultCallback<Boolean> callback;

    public OptionDialog(@NonNull Context context) {
        super(context, 2131821084);
    }

    public ResultCallback<Boolean> getCallback() {
        return this.callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(2131558515);
        this.cancelView = (TextView) findViewById(2131362065);
        this.confirmView = (TextView) findViewById(2131362066);
        this.closeView = (ImageView) findViewById(2131362912);
        this.closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is fetched on each click, so it can be set after show(); with none
                // set the tap is ignored.
                if (OptionDialog.this.getCallback() != null) {
                    OptionDialog.this.getCallback().onResult(false);
                }

            }
        });
        this.cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionDialog.this.getCallback() != null) {
                    OptionDialog.this.getCallback().onResult(false);
                }

            }
        });
        // The only handler that reports true.
        this.confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (OptionDialog.this.getCallback() != null) {
                    OptionDialog.this.getCallback().onResult(true);
                }

            }
        });
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }
}
