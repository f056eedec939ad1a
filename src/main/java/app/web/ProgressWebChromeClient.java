/*
 * Drives a progress bar view from page load progress, relays page titles and file-chooser requests
 * to optional listeners, and asks the user before granting a page geolocation. The bar's width is
 * progressMaxWidth scaled by progress, and it is hidden at 100; with useLayoutWidth off the bar is
 * simply kept hidden. File chooser requests are routed by their first accepted MIME type to the
 * listener's image, video or generic chooser, so the listener must be set before a page asks.
 */
package app.web;

import android.app.AlertDialog;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import app.util.DensityUtils;

public class ProgressWebChromeClient extends WebChromeClient {

    //标题回调
    public TitleListener titleListener;
    //进度条
    public View progressBar;
    /**
     * Bar width in pixels at 100 percent progress.
     */
    public int progressMaxWidth;
    //文件选择回调
    public FileChooserListener fileChooserListener;
    //默认用LayoutWidth进度条
    public boolean useLayoutWidth = true;

    public ProgressWebChromeClient(View progressBar, int progressMaxWidth) {
        this.progressBar = progressBar;
        this.progressMaxWidth = progressMaxWidth;
    }

    public void setUseLayoutWidth(boolean useLayoutWidth) {
        this.useLayoutWidth = useLayoutWidth;
    }

    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // 询问用户是否允许网页访问定位权限
        askForLocation(progressBar, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }

    /**
     * Asks the user, over anchor's window, whether origin may read the location; not retained.
     * Cancelling the dialog denies it, and so does a null anchor (no window to ask on).
     */
    public static void askForLocation(View anchor, final String origin, final GeolocationPermissions.Callback callback) {
        if (anchor == null) {
            callback.invoke(origin, false, false);
            return;
        }
        // Each way the dialog can end, OK, Cancel or cancelling the dialog itself, answers the
        // callback, granting only on OK.
        new AlertDialog.Builder(anchor.getContext())
                .setMessage(origin + " 请求获取您的位置信息")
                .setPositiveButton(android.R.string.ok, (dialog, which) -> callback.invoke(origin, true, false))
                .setNegativeButton(android.R.string.cancel, (dialog, which) -> callback.invoke(origin, false, false))
                .setOnCancelListener(dialog -> callback.invoke(origin, false, false))
                .show();
    }

    /**
     * 进度条
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            if (useLayoutWidth) {
                FrameLayout.LayoutParams params;
                if (progressBar.getLayoutParams() == null) {
                    // With no layout params yet, new FrameLayout params are made 4dp tall and
                    // pinned to the bottom; e.g. progressMaxWidth 1080 at progress 35 gives
                    // 1080*35/100 = 378 px, multiplying first so integer division keeps precision.
                    params = new FrameLayout.LayoutParams(progressMaxWidth * newProgress / 100, DensityUtils.dpToPx(view.getContext(), 4.0));
                    params.gravity = Gravity.BOTTOM;
                } else {
                    // Existing params are cast to FrameLayout.LayoutParams, so the bar must sit in
                    // a FrameLayout.
                    params = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
                    params.width = progressMaxWidth * newProgress / 100;
                }
                progressBar.setLayoutParams(params);
                progressBar.setVisibility(View.VISIBLE);
                // The bar is shown on each update and hidden at 100, so it is visible only while a
                // page is loading.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                progressBar.setVisibility(View.GONE);
            }
        }

        super.onProgressChanged(view, newProgress);
    }

    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        // Returns early only when both the title and the URL are empty.
        if (TextUtils.isEmpty(title) && view.getUrl().isEmpty()) return;
        // A title that appears inside the current URL, e.g. a title equal to the URL itself, is
        // not forwarded.
        if (titleListener != null && !view.getUrl().contains(title)) {
            titleListener.onTitleReceived(title);
        }
    }

    // For Android >= 5.0
    @Override
    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    public boolean onShowFileChooser(WebView webView,
                                     ValueCallback<Uri[]> filePathCallback,
                                     WebChromeClient.FileChooserParams fileChooserParams) {
        String[] mimeTypes = fileChooserParams.getAcceptTypes();
        // Only the first accept type decides: a type containing image goes to the image chooser,
        // one containing video to the video chooser, anything else to the generic one; the
        // single-URI argument is null here. With null or empty accept types no chooser opens.
        if (mimeTypes != null && mimeTypes.length > 0) {
            String mimeType = mimeTypes[0];
            if (mimeType.contains("image")) {
                fileChooserListener.openImageChooser(null, filePathCallback);
            } else if (mimeType.contains("video")) {
                fileChooserListener.openVideoChooser(null, filePathCallback);
            } else {
                fileChooserListener.openFileChooser(null, filePathCallback);
            }
        }
        return true;
    }

    /**
     * Sets the listener for all three chooser kinds, not only images.
     */
    public void setOnImageChooserListener(FileChooserListener listener) {
        fileChooserListener = listener;
    }

    public void setOnReceivedTitleListener(TitleListener listener) {
        titleListener = listener;
    }

    /**
     * 文件回调
     */
    public interface FileChooserListener {

        void openFileChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles);

        void openImageChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles);

        void openVideoChooser(ValueCallback<Uri> uploadFile, ValueCallback<Uri[]> uploadFiles);
    }

    /**
     * 标题回调
     */
    public interface TitleListener {
        void onTitleReceived(String title);
    }
}
