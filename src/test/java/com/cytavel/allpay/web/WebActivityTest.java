/*
 * Starts WebActivity on a pay page and drives its WebViewClient by hand to check cookie scope.
 * After a page on the pay site finishes, a link to another path on that site keeps the site's
 * cookie, while a link to a different host gets no cookie.
 */
package com.cytavel.allpay.web;

import android.app.Application;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.cytavel.allpay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/** The pay web page keeps the cookies of its site to that site. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebActivityTest {

    @Test
    public void siteCookiesAreNotWrittenForALinkToAnotherSite() {
        WebActivity page = Robolectric.buildActivity(WebActivity.class,
                new Intent().putExtra("url", "https://pay.example.test/confirm")).setup().get();
        // The WebView is the first child of R.id.webLayout, added by the activity.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.webLayout)).getChildAt(0);
        CookieManager.getInstance().setCookie("https://pay.example.test/", "sid=s1");
        // The page-finished call is made after the cookie is set, so the client sees it.
        shadowOf(web).getWebViewClient().onPageFinished(web, "https://pay.example.test/confirm");

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://pay.example.test/next");
        // The same host but another path still reads the site's cookie.
        assertEquals("sid=s1", CookieManager.getInstance().getCookie("https://pay.example.test/next"));
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "https://other.example.test/");
        // No cookie at all is stored for the other host.
        assertNull(CookieManager.getInstance().getCookie("https://other.example.test/"));
    }
}
