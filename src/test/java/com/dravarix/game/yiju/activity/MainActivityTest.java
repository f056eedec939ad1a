/*
 * Checks the main tab host and the home banner. Tab clicks swap which fragment is visible and
 * update currentTab, and an IntValue event on the default EventBus sends it back to the home tab.
 * A banner list answered by the backend ends in a BannerDialog that is showing.
 */
package com.dravarix.game.yiju.activity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import app.game.center.main.dialog.BannerDialog;
import app.values.IntValue;

import com.dravarix.game.yiju.R;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Main tab host (J3) and the home pop-up banner (J4), with the backend stand-in answering. */
public class MainActivityTest extends ScreensTestBase {

    @Test
    public void tabsSwitchAndTheEventReturnsHome() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // Tab indexes as this test sees them are 0 for home, 2 for circle and 3 for me.
        assertEquals(0, activity.currentTab);
        assertTrue(activity.mainFragment.isVisible());

        activity.findViewById(R.id.tab_circle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(2, activity.currentTab);
        assertTrue(activity.circleFragment.isVisible());
        assertFalse(activity.mainFragment.isVisible());
        assertTrue(activity.findViewById(R.id.tab_circle).isSelected());

        activity.findViewById(R.id.tab_me).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(3, activity.currentTab);
        assertTrue(activity.meFragment.isVisible());
        assertFalse(activity.circleFragment.isVisible());

        // Posting IntValue(1) while on the me tab (index 3) brings currentTab back to 0 and hides
        // the me fragment.
        EventBus.getDefault().post(new IntValue(1));
        ShadowLooper.idleMainLooper();
        assertEquals(0, activity.currentTab);
        assertTrue(activity.mainFragment.isVisible());
        assertFalse(activity.meFragment.isVisible());
    }

    @Test
    public void homeBannerFromTheBackendIsShown() throws Exception {
        // One banner with id b1 and an empty image URL, whose id the test reads back from the
        // dialog.
        answer("gaia.game.platform.exhibition.queryContent", "[{\"id\":\"b1\",\"showRule\":1,\"linkType\":1,\"imageUrl\":\"\"}]");
        Robolectric.buildActivity(MainActivity.class).setup();
        long end = System.currentTimeMillis() + 10000;
        // Polls every 50 ms for up to 10 s, idling the main looper each time, because the banner
        // arrives after a call answered off the main thread. The assertion after the loop catches
        // a timeout.
        while (!(ShadowDialog.getLatestDialog() instanceof BannerDialog) && System.currentTimeMillis() < end) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(ShadowDialog.getLatestDialog() instanceof BannerDialog);
        BannerDialog dialog = (BannerDialog) ShadowDialog.getLatestDialog();
        assertEquals("b1", dialog.getBanner().getId());
        assertTrue(dialog.isShowing());
    }
}
