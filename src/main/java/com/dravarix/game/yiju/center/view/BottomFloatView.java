/*
 * Bottom banner that inflates its layout, loads an image URL into the banner with Glide, and shows
 * the close button only after that image has loaded. Tapping close writes today's date to shared
 * preferences under bottom_banner and hides the whole view.
 */
package com.dravarix.game.yiju.center.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dorbelix.util.DateUtil;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import android.graphics.drawable.Drawable;

import com.dravarix.game.yiju.R;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.Glide;

public class BottomFloatView extends FrameLayout implements View.OnClickListener {


    public ImageView bannerImage;
    public ImageView closeButton;
    /**
     * Kept from construction for Glide in setBannerUrl and for the shared preferences lookup in
     * onClick.
     */
    public Context context;

    public BottomFloatView(@NonNull Context context) {
        super(context);
        init(context);
    }

    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        this.context = context;

        // Inflated with a null parent and then added, so the layout attributes on the XML root are
        // not applied.
        View floatView = LayoutInflater.from(context).inflate(R.layout.home_float_bottom, null);
        bannerImage = floatView.findViewById(R.id.banner_img_view);
        closeButton = floatView.findViewById(R.id.bottom_close_img_view);
        closeButton.setOnClickListener(this);

        // Hidden until setBannerUrl succeeds, so a banner with no image offers no close button.
        closeButton.setVisibility(GONE);

        addView(floatView);
    }

    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    @Override
    public void onClick(View v) {
        // Only the close button has this listener, so any click here means dismissal. apply writes
        // the date asynchronously.
        context.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).edit().putString("bottom_banner", DateUtil.today()).apply();
        setVisibility(GONE);
    }

    public void setBannerUrl(final String url) {
        RequestBuilder requestBuilder = Glide.with(context).load(url);
        // A loaded image shows the close button. A failed load leaves it hidden. Both return false.
        requestBuilder.listener(new RequestListener<Drawable>() {
            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                getCloseButton(BottomFloatView.this).setVisibility(VISIBLE);
                return false;
            }

            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                return false;
            }
        });
        requestBuilder.into(bannerImage);
    }

    /**
     * Static accessor that the anonymous Glide listener uses to reach the close button.
     */
    public static ImageView getCloseButton(BottomFloatView view) {
        return view.closeButton;
    }
}
