/*
 * Opens ShareDialog on a plain FragmentActivity and checks it shows four share targets in
 * R.id.share_item_container, placed two parents below a BaseShareView, and that clicking
 * view_dialog_cancel dismisses it.
 */
package app.share;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.dravarix.lib.dorbelix.R;
import com.dravarix.lib.dorbelix.share.shareView.BaseShareView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The share dialog (home and mine "share" buttons) shows its four targets; cancel closes it. */
@RunWith(com.dravarix.game.yiju.ProcessStartRunner.class) // App relies on the providers made at process start
public class ShareDialogTest {

    @Test
    public void showsTheFourTargetsAndCancels() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        new ShareDialog(activity).show();

        // ShadowDialog returns the most recently shown dialog, which is the share dialog just
        // opened.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        ViewGroup targets = dialog.findViewById(R.id.share_item_container);
        assertEquals(4, targets.getChildCount());
        // The container's grandparent must be the BaseShareView, so the layout nesting is part of
        // what is checked.
        assertTrue(dialog.findViewById(R.id.share_item_container).getParent().getParent() instanceof BaseShareView);

        dialog.findViewById(R.id.view_dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
    }
}
