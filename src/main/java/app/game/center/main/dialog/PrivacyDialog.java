/*
 * An agreement prompt showing a text with two tappable link spans, plus close, cancel and confirm
 * views that report false, false and true to an optional ResultCallback. Everything is built in
 * onCreate, which the framework runs when the dialog is first created or shown. The handlers do
 * not dismiss the dialog.
 */
package app.game.center.main.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.base.ui.ResultCallback;
import app.util.LinkSpan;
import app.dorbelix.util.ChannelUrlUtils;

public class PrivacyDialog extends Dialog {
    public ImageView closeView;
    public TextView cancelView;
    public TextView confirmView;
    public ResultCallback<Boolean> callback;
    public Context context;
    public TextView agreementView;

    public PrivacyDialog(@NonNull Context context) {
        super(context, 2131821084);
        this.context = context;
    }

    public ResultCallback<Boolean> getCallback() {
        return callback;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131558521);
        cancelView = (TextView) findViewById(2131362065);
        confirmView = (TextView) findViewById(2131362066);
        closeView = (ImageView) findViewById(2131362912);
        agreementView = (TextView) findViewById(2131362913);
        // The span offsets below are fixed character positions in this string resource, so any
        // change to its text must keep them aligned.
        SpannableString ss = new SpannableString(context.getResources().getString(2131755283));
        // Covers characters 39 to 44 (the end index 45 is exclusive), six characters. A string
        // shorter than 45 characters makes setSpan throw IndexOutOfBoundsException. The target is
        // built by appending the channel through ChannelUrlUtils.
        ss.setSpan(new LinkSpan(context,
                ChannelUrlUtils.appendChannel("https://m.app.example/AppGameCenterH5/latest/index.html#/privacyAgreement")), 39,
                45, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Covers characters 32 to 37, ending before the first span begins, so the two links do not
        // overlap.
        ss.setSpan(new LinkSpan(context,
                ChannelUrlUtils.appendChannel("https://m.app.example/AppGameCenterH5/latest/index.html#/userAgreement")),
                32, 38, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        agreementView.setText(ss);
        // A LinkMovementMethod makes the TextView pass taps to the clickable spans in its text;
        // without it the spans would be drawn but not respond.
        agreementView.setMovementMethod(LinkMovementMethod.getInstance());
        // A transparent highlight stops a tapped link from flashing a colored background.
        agreementView.setHighlightColor(Color.TRANSPARENT);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback is read per click; with none set, the tap has no effect.
                if (PrivacyDialog.this.getCallback() != null) {
                    PrivacyDialog.this.getCallback().onResult(false);
                }

            }
        });
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrivacyDialog.this.getCallback() != null) {
                    PrivacyDialog.this.getCallback().onResult(false);
                }

            }
        });
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PrivacyDialog.this.getCallback() != null) {
                    // The only handler that reports true.
                    PrivacyDialog.this.getCallback().onResult(true);
                }

            }
        });
    }

    public void setCallback(ResultCallback<Boolean> callback) {
        this.callback = callback;
    }
}
