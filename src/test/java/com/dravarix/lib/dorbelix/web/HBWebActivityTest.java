/*
 * Opens HBWebActivity on a fixed page address with extras that pick its mode, then drives it from
 * outside. Messages sent through the AppFunctions JavaScript interface change the title bar. The
 * countdown extra starts a timer that shows the completion text and posts an IntValueHolder on the
 * default EventBus, which this test collects.
 */
package com.dravarix.lib.dorbelix.web;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.dalbelio.hybrid.control.HybridControl;
import com.dravarix.lib.dorbelix.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.dorbelix.overlay.IntValueHolder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The web page screen: the page in its fragment, the page driving the title bar, and the browse countdown. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HBWebActivityTest {

    private static final String URL = "http://127.0.0.1:9/task.html";
    /**
     * Values of every IntValueHolder event received while this instance is registered.
     */
    private final List<Integer> events = new ArrayList<>();

    @Subscribe
    public void onEvent(IntValueHolder holder) {
        events.add(holder.value);
    }

    private HBWebActivity open(Intent extras) {
        // The page address is set first, and the given extras are merged on top.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HBWebActivity.class)
                .putExtra("extra_web_url", URL).putExtras(extras);
        HBWebActivity activity = Robolectric.buildActivity(HBWebActivity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void pageSetsTheTitleBarThroughTheBridge() {
        HBWebActivity activity = open(new Intent().putExtra("extra_video_mode", true));
        WebView webView = activity.webFragment.getWebView();
        assertEquals(URL, shadowOf(webView).getLastLoadedUrl());

        HybridControl appFunctions = (HybridControl) shadowOf(webView).getJavascriptInterface("AppFunctions");
        // Each message names a handler class, a method, its params as a JSON string nested inside
        // the outer JSON, and a callback id.
        appFunctions.callNative("{\"classMap\":\"NavBar\",\"method\":\"setPageTitle\",\"params\":\"{\\\"title\\\":\\\"任务中心\\\"}\",\"callbackId\":\"1\"}");
        appFunctions.callNative("{\"classMap\":\"NavBar\",\"method\":\"showNaviBar\",\"params\":\"{\\\"isShow\\\":false}\",\"callbackId\":\"2\"}");
        // The bridge's UI changes are checked only after the main looper runs.
        ShadowLooper.idleMainLooper();
        assertEquals("任务中心", ((TextView) activity.findViewById(R.id.base_bar_title)).getText().toString());
        assertEquals(View.GONE, activity.findViewById(R.id.top_bar).getVisibility());
        // With video mode on, the countdown row is expected to be hidden as well.
        assertEquals(View.GONE, activity.findViewById(R.id.ll_count).getVisibility());
    }

    @Test
    public void browseCountdownCompletesTheTask() {
        EventBus.getDefault().register(this);
        try {
            HBWebActivity activity = open(new Intent().putExtra("extra_down_time", 2));
            assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_count).getVisibility());
            // Advancing 3 s covers the 2 s countdown with a second to spare.
            ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
            assertEquals(activity.getString(R.string.game_count_complete_text),
                    ((TextView) activity.findViewById(R.id.count_text)).getText().toString());
            assertTrue(events.contains(2));
        } finally {
            // Unregistering in finally keeps this instance off the process-wide default bus even
            // when an assertion fails.
            EventBus.getDefault().unregister(this);
        }
    }
}
