/*
 * Template for dialogs that fill their window. The final onCreate sizes the window to match its
 * parent, inflates the layout id a subclass returns from getLayoutResId, sets it as content, and
 * passes it to onViewInflated. Subclasses override isFullscreen to also hide the status bar.
 */
package app.dorbelix.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;

import com.dravarix.lib.dorbelix.R;

public abstract class BaseFullScreenDialog extends Dialog {

    /**
     * Set during onCreate, so it is null until the dialog is first created.
     */
    public LayoutInflater inflater;

    public BaseFullScreenDialog(@NonNull Context context) {
        super(context, R.style.share_dialog);
    }

    public abstract int getLayoutResId();

    public abstract void onViewInflated(View view, LayoutInflater layoutInflater);

    public boolean isFullscreen() {
        return false;
    }

    public void applyFullscreenFlag() {
        if (isFullscreen()) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Final so subclasses cannot reorder the window setup; they hook in through onViewInflated
     * instead.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        applyFullscreenFlag();

        // Zero decor padding plus MATCH_PARENT width and height let the content reach the window
        // edges.
        getWindow().getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);

        View content = null;
        try {
            inflater = LayoutInflater.from(getContext());
            // With a null parent, the layout root's own layout params are dropped, and the window
            // size set above governs instead.
            content = inflater.inflate(getLayoutResId(), null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        setContentView(content);
        onViewInflated(content, inflater);
    }
}
