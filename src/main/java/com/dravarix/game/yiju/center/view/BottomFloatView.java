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

import c.e.a.f_2;
import c.e.a.j_2;
import c.e.a.t.e_2;

import com.dravarix.game.yiju.R;

public class BottomFloatView extends FrameLayout implements View.OnClickListener {


    public ImageView bannerImage;
    public ImageView closeButton;
    public Context context;

    public BottomFloatView(@NonNull Context context) {
        super(context);
    }

    /**
     * The layout is inflated with a null parent and then added, so the root's layout_ attributes
     * from the XML are not applied.
     */
    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        this.context = context;

        View floatView = LayoutInflater.from(context).inflate(R.layout.home_float_bottom, null);
        bannerImage = floatView.findViewById(R.id.banner_img_view);
        closeButton = floatView.findViewById(R.id.bottom_close_img_view);
        closeButton.setOnClickListener(this);

        // Stays hidden until the listener in setBannerUrl makes it visible.
        closeButton.setVisibility(GONE);

        addView(floatView);
    }

    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public BottomFloatView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Writes today's date under "bottom_banner" in the "sp_user_data" preferences, then hides the
     * whole view.
     */
    @Override
    public void onClick(View v) {
        context.getSharedPreferences("sp_user_data", Context.MODE_PRIVATE).edit().putString("bottom_banner", DateUtil.today()).apply();
        setVisibility(GONE);
    }

    public void setBannerUrl(final String url) {
        f_2 requestBuilder = j_2.b(context).a(url);
        // The overload that takes a resource shows the close button. The overload that takes an
        // Exception leaves it hidden. Both return false.
        requestBuilder.a_8(new e_2<String, c.e.a.p.j.f.b_2>() {
            @Override
            public boolean a(c.e.a.p.j.f.b_2 resource, String model, c.e.a.t.i.j_2<c.e.a.p.j.f.b_2> target, boolean isFromMemoryCache, boolean isFirstResource) {
                getCloseButton(BottomFloatView.this).setVisibility(VISIBLE);
                return false;
            }

            @Override
            public boolean a(Exception e, String model, c.e.a.t.i.j_2<c.e.a.p.j.f.b_2> target, boolean isFirstResource) {
                return false;
            }
        });
        requestBuilder.a(bannerImage);
    }

    public static ImageView getCloseButton(BottomFloatView view) {
        return view.closeButton;
    }
}
