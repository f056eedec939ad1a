/*
 * A Robolectric test that builds a ShareView from an attribute set holding only a shareType
 * string, then reports which of its three share views are visible as a single string of labels.
 */
package com.talrelia.ckshare.view;

import android.app.Application;
import android.view.View;

import com.talrelia.ckshare.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

/** shareType's last three digits show (1) or hide (0) WeChat, QQ and Weibo, in that order. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ShareViewTest {

    private static String shown(String shareType) {
        ShareView bar = new ShareView(RuntimeEnvironment.getApplication(),
                Robolectric.buildAttributeSet().addAttribute(R.attr.shareType, shareType).build());
        // Labels are joined in a fixed order and a hidden view adds nothing, so "微信QQ" means the
        // first two views are visible and an empty string would mean none.
        return (bar.wxSessionView.getVisibility() == View.VISIBLE ? "微信" : "")
                + (bar.qqSessionView.getVisibility() == View.VISIBLE ? "QQ" : "")
                + (bar.sinaView.getVisibility() == View.VISIBLE ? "微博" : "");
    }

    @Test
    public void digitsPickTheButtons() {
        // For "1010" the last three digits are 010, so only the middle view is visible.
        assertEquals("QQ", shown("1010"));
        assertEquals("微博", shown("1001"));
        assertEquals("微信QQ", shown("1110"));
        assertEquals("微信微博", shown("1101"));
    }
}
