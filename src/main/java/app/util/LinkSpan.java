/*
 * A clickable text span that opens its URL in the in-app web page and draws the link text
 * underlined in a fixed orange-red.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

public class LinkSpan extends ClickableSpan {

    public Context context;
    public String url;

    public LinkSpan(Context context, String url) {
        this.context = context;
        this.url = url;
    }

    @Override
    public void onClick(View widget) {
        WebNavigator.openWebPage(context, url);
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // super applies the default link style first, and the colour set below then overrides it.
        super.updateDrawState(ds);
        ds.setColor(Color.parseColor("#ff5626"));    //设置文字颜色
        ds.setUnderlineText(true);    //是否有下划线
    }
}
