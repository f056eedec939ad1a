/*
 * Wraps an activity's window callback. Every Window.Callback method is forwarded to the callback
 * that was installed before this one, and the first window focus change is reported to a
 * PageFocusListener along with the page this wrapper was made for. PageLayerTracker installs the
 * wrapper and uses getPage to find that page's entry.
 */
package page.monitor;

import android.os.Build;
import android.view.ActionMode;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.SearchEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.accessibility.AccessibilityEvent;

import androidx.annotation.Nullable;

public class WindowCallbackWrapper implements Window.Callback{
    /**
     * Starts true and becomes false at the first focus change that has a listener, so the listener
     * is told at most once per wrapper.
     */
    public boolean pendingFocus = true;
    /**
     * May be null. Each method checks it and falls back to false, null or no action.
     */
    public Window.Callback delegate;
    public Object page;
    /**
     * If this is null, focus changes are never reported and pendingFocus stays true.
     */
    public PageFocusListener listener;

    public WindowCallbackWrapper(Object page, Window.Callback delegate, PageFocusListener listener) {
        this.page = page;
        this.delegate = delegate;
        this.listener = listener;
    }

    public Object getPage(){
        return page;
    }

    /**
     * Every forwarding method reads the delegate through here.
     */
    public final Window.Callback getDelegate(){
        return delegate;
    }

    /**
     * When there is no delegate, the boolean dispatch methods return false, so the event counts as
     * unhandled. Otherwise the delegate's answer is passed back unchanged.
     */
    @Override
    public boolean dispatchGenericMotionEvent(MotionEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchGenericMotionEvent(event);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchKeyEvent(event);
    }

    @Override
    public boolean dispatchKeyShortcutEvent(KeyEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchKeyShortcutEvent(event);
    }

    @Override
    public boolean dispatchPopulateAccessibilityEvent(AccessibilityEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchPopulateAccessibilityEvent(event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchTouchEvent(event);
    }

    @Override
    public boolean dispatchTrackballEvent(MotionEvent event) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.dispatchTrackballEvent(event);
    }

    /**
     * Void callbacks are simply dropped when there is no delegate.
     */
    @Override
    public void onActionModeFinished(ActionMode mode) {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onActionModeFinished(mode);
    }

    @Override
    public void onActionModeStarted(ActionMode mode) {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onActionModeStarted(mode);
    }

    @Override
    public void onAttachedToWindow() {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onAttachedToWindow();
    }

    @Override
    public void onContentChanged() {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onContentChanged();
    }

    /**
     * Without a delegate this returns false.
     */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.onCreatePanelMenu(featureId, menu);
    }

    /**
     * Without a delegate this returns null, so no custom panel view is supplied.
     */
    @Nullable
    @Override
    public View onCreatePanelView(int featureId) {
        Window.Callback callback = getDelegate();
        return callback != null ? callback.onCreatePanelView(featureId) : null;
    }

    @Override
    public void onDetachedFromWindow() {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onDetachedFromWindow();
    }

    @Override
    public boolean onMenuItemSelected(int featureId, MenuItem item) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.onMenuItemSelected(featureId, item);
    }

    @Override
    public boolean onMenuOpened(int featureId, Menu menu) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.onMenuOpened(featureId, menu);
    }

    @Override
    public void onPanelClosed(int featureId, Menu menu) {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onPanelClosed(featureId, menu);
    }

    @Override
    public boolean onPreparePanel(int featureId, View view, Menu menu) {
        Window.Callback callback = getDelegate();
        return callback != null && callback.onPreparePanel(featureId, view, menu);
    }

    @Override
    public boolean onSearchRequested() {
        Window.Callback callback = getDelegate();
        return callback != null && callback.onSearchRequested();
    }

    @Override
    public void onWindowAttributesChanged(WindowManager.LayoutParams attrs) {
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onWindowAttributesChanged(attrs);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The delegate runs first, so the activity's own focus handling happens before the
        // listener hears of the change.
        Window.Callback callback = getDelegate();
        if(callback != null)
            callback.onWindowFocusChanged(hasFocus);

        // Notify the listener only on the first focus change
        if(listener !=null && pendingFocus){
            // The flag is cleared before the listener is called, so a focus change raised from
            // inside the listener is not reported again.
            pendingFocus = false;
            // hasFocus is passed along as received; PageLayerTracker does not read it.
            listener.onFocusChanged(hasFocus,this);
        }
    }

    /**
     * Without a delegate this returns null.
     */
    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback) {
        Window.Callback cb = getDelegate();
        return cb != null ? cb.onWindowStartingActionMode(callback): null;
    }

    /**
     * On every SDK level this returns the delegate's answer, or false when there is no delegate.
     */
    @Override
    public boolean onSearchRequested(SearchEvent searchEvent) {
        Window.Callback cb = getDelegate();
        return cb != null ? Build.VERSION.SDK_INT >= 23 ?
                cb.onSearchRequested(searchEvent)
                : cb.onSearchRequested(searchEvent): false;
    }

    /**
     * On every SDK level this returns the delegate's action mode, or null when there is no
     * delegate.
     */
    @Nullable
    @Override
    public ActionMode onWindowStartingActionMode(ActionMode.Callback callback, int type) {
        Window.Callback cb = getDelegate();
        return cb != null ? Build.VERSION.SDK_INT >= 23 ? 
                cb.onWindowStartingActionMode(callback, type)
                : cb.onWindowStartingActionMode(callback, type): null;
    }
}
