/*
 * Shows a fixed first-day sign-in notice whose content comes entirely from its layout. It takes no
 * data and reports no result.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dravarix.lib.dorbelix.R;

public class SignFirstDayDialog extends Dialog {

    public TextView knowButton;

    public SignFirstDayDialog(@NonNull Context context) {
        super(context, R.style.base_dialog);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_sign_first_day);
        knowButton = findViewById(R.id.dialog_gold_know);
        // The only button just closes the dialog, with no callback or side effect.
        knowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
}
