/*
 * Builds one draggable, edge-snapping CFloatingView through chained setters, then moves it between
 * activity content containers. build creates the view only once under a lock, applies the stored
 * options, lets attachListener see the inflated view, and adds it to a container only if one was
 * already recorded. attachToActivity and attachToContainer move the view into a FrameLayout and
 * call onMoveStart; detachFromActivity and detachFromContainer remove it and call onMoveEnd. The
 * container field is shared by all of these.
 */
package app.floating;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.ViewCompat;

import app.dorbelix.util.MediaUtils;

import com.dravarix.game.yiju.App;

import com.dravarix.lib.dorbelix.floating.CFloatingView;

/**
 * 简洁的可吸附浮动按钮工具类.
 *
 * <pre>
 * FloatingViews.create()
 *             .setStyle(style)          // 样式id
 *             .setLayoutParams(params)  // 可以不设置,默认显示在左上角
 *             .setVerticalScreen(true)  // 是否竖屏
 *             .build();
 * </pre>
 */
public class FloatingViews {

  /**
   * Each call returns a new builder, so the view is reachable only through the builder that built
   * it.
   */
  public static FloatingViewBuilder create() {
    return new FloatingViewBuilder();
  }

  public static class FloatingViewBuilder {

    public int style = 0;
    /**
     * Null until build runs; once set, further build calls change nothing.
     */
    public CFloatingView floatingView;
    /**
     * The container the view is in, or one recorded before build so that build can add the view to
     * it.
     */
    public FrameLayout container;
    public boolean movable = true;
    public boolean hideEdge = true;
    public CFloatingView.FloatingCallback attachListener;
    public ViewGroup.LayoutParams layoutParams;
    public boolean verticalScreen = true;
    public boolean moveLeft = false;
    public CFloatingView.FloatingViewListener magnetListener;

    public FloatingViewBuilder setStyle(final int style) {
      this.style = style;
      return this;
    }

    public FloatingViewBuilder setLayoutParams(final ViewGroup.LayoutParams params) {
      this.layoutParams = params;
      return this;
    }

    public FloatingViewBuilder setMagnetViewListener(
        final CFloatingView.FloatingViewListener magnetListener) {
      this.magnetListener = magnetListener;
      return this;
    }

    /**
     * The Boolean parameter is unboxed, so passing null throws a NullPointerException;
     * setVerticalScreen does the same.
     */
    public FloatingViewBuilder setMoveLeft(final Boolean moveLeft) {
      this.moveLeft = moveLeft;
      return this;
    }

    public FloatingViewBuilder setMovable(final boolean movable) {
      this.movable = movable;
      return this;
    }

    public FloatingViewBuilder setVerticalScreen(Boolean verticalScreen) {
      this.verticalScreen = verticalScreen;
      return this;
    }

    public FloatingViewBuilder setHideEdge(final boolean hideEdge) {
      this.hideEdge = hideEdge;
      return this;
    }

    public FloatingViewBuilder setAttachListener(final CFloatingView.FloatingCallback attachListener) {
      this.attachListener = attachListener;
      return this;
    }

    public FloatingViewBuilder build() {
      final Handler mainHandler = new Handler(Looper.getMainLooper());
      // Locking on the builder stops two concurrent build calls from each creating a view.
      synchronized (this) {
        if (null != floatingView) {
          return this;
        }
        floatingView = new CFloatingView(App.getInstance().getApplicationContext());
        floatingView.inflateContent(App.getInstance().getApplicationContext(), style);
        if (attachListener != null) {
          // The callback runs before layout params and flags are applied, so it sees the view with
          // only its content inflated.
          attachListener.onFloatingEvent(floatingView);
        }
        // Without explicit params, the view sits top-left, 18 dp down, from
        // createDefaultLayoutParams.
        floatingView.setLayoutParams(null == layoutParams ? createDefaultLayoutParams() : layoutParams);
        floatingView.setIsMovable(movable);
        floatingView.setIsHideEdge(hideEdge);
        floatingView.setVerticalScreen(verticalScreen);
        floatingView.setMoveLeft(moveLeft);
        if (null != floatingView) {
          floatingView.setMagnetViewListener(magnetListener);
        }
        // Adds the view only if a container was recorded earlier, e.g. by attachToActivity called
        // before build.
        addViewToContainer(floatingView);
      }
      return this;
    }

    public FloatingViewBuilder attachToActivity(final Activity activity) {
      return attachToContainer(findContent(activity));
    }

    public FloatingViewBuilder detachFromActivity(final Activity activity) {
      return detachFromContainer(findContent(activity));
    }

    public FloatingViewBuilder attachToContainer(final FrameLayout container) {
      // Before build, or with a null container, this only records the container, which may clear
      // an earlier one.
      if (null == container || null == floatingView) {
        this.container = container;
        return this;
      }
      // Returning here avoids a second addView, which Android rejects for a view that already has
      // a parent.
      if (floatingView.getParent() == container) {
        return this;
      }
      // The view is removed from the previous container only while that container is still its
      // parent.
      if (null != this.container && floatingView.getParent() == this.container) {
        this.container.removeView(floatingView);
      }
      this.container = container;
      this.container.addView(floatingView);
      // onMoveStart is called only after a real attach.
      floatingView.onMoveStart();
      return this;
    }

    public FloatingViewBuilder detachFromContainer(final FrameLayout container) {
      // The view is removed only while it is attached to a window.
      if (null != floatingView && null != container && ViewCompat.isAttachedToWindow(floatingView)) {
        container.removeView(floatingView);
      }
      // The record is cleared only if it names this same container, so detaching from another
      // container keeps it.
      if (this.container == container) {
        this.container = null;
      }
      if (null != floatingView) {
        // onMoveEnd runs whenever a view exists, even when nothing was removed.
        floatingView.onMoveEnd();
      }
      return this;
    }

    public CFloatingView getFloatingView() {
      return floatingView;
    }

    /**
     * Any exception during the lookup is printed, and null is returned.
     */
    public final FrameLayout findContent(final Activity activity) {
      if (null == activity) {
        return null;
      }
      try {
        return activity.getWindow().getDecorView().findViewById(android.R.id.content);
      } catch (final Exception e) {
        e.printStackTrace();
      }
      return null;
    }

    public final void addViewToContainer(final CFloatingView floatingView) {
      if (null == container) {
        return;
      }
      container.addView(floatingView);
    }

    public final FrameLayout.LayoutParams createDefaultLayoutParams() {
      // The top margin is 18 dp in pixels, e.g. 54 px at density 3.
      int angle = MediaUtils.dpToPx(App.getInstance().getApplicationContext(), 18);
      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
          ViewGroup.LayoutParams.WRAP_CONTENT,
          ViewGroup.LayoutParams.WRAP_CONTENT);
      params.gravity = Gravity.LEFT | Gravity.TOP;
      params.setMargins(0, angle, 0, 0);
      return params;
    }
  }
}
