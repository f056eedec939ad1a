/*
 * Shows WebView load progress by stretching a bar view across progressWidth, passes page titles to
 * a TitleListener, and hands file-picker requests to an ImageChooserListener by media type. Both
 * listeners and the progress switch are set after construction; geolocation prompts go to
 * ProgressWebChromeClient with the bar as the anchor.
 */
package c.p.a.j.webview;

import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.RequiresApi;

import com.cytavel.allpay.R;

import app.web.ProgressWebChromeClient;

public class CustomWebChromeClient extends WebChromeClient {
    /**
     * May be null, in which case progress updates do nothing here.
     */
    public View progressBar;
    public int progressWidth;
    public boolean progressEnabled = true;
    public ImageChooserListener imageChooserListener;
    public TitleListener titleListener;
    
    /**
     * @param progressBar WebView加载进度的View
     * @param progressWidth 进度为100时进度条的宽度
     */
    public CustomWebChromeClient(View progressBar, int progressWidth) {
        this.progressBar = progressBar;
        this.progressWidth = progressWidth;
    }
    
    public void setProgressEnabled(boolean progressEnabled) {
        this.progressEnabled = progressEnabled;
    }
    
    @Override
    public void onGeolocationPermissionsShowPrompt(final String origin, final GeolocationPermissions.Callback callback) {
        // ask the user, not retained; denied without a view to show the prompt on.
        ProgressWebChromeClient.askForLocation(progressBar, origin, callback);
        super.onGeolocationPermissionsShowPrompt(origin, callback);
    }
    
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (progressBar != null) {
            if (progressEnabled) {
                FrameLayout.LayoutParams layoutParams;
                // The first update builds bottom-aligned FrameLayout params with the height from
                // the dimension resource. Later updates reuse the bar's own params, which must
                // then be FrameLayout.LayoutParams for the cast.
                if (progressBar.getLayoutParams() == null) {
                    // Multiplies before dividing so integer math keeps precision; for example, a
                    // width of 1080 at 37% gives 39960 / 100 = 399 px.
                    layoutParams = new FrameLayout.LayoutParams(progressWidth * newProgress / 100,
                            view.getContext().getResources().getDimensionPixelSize(R.dimen.bl_web_progress_height));
                    layoutParams.gravity = Gravity.BOTTOM;
                } else {
                    layoutParams = (FrameLayout.LayoutParams) progressBar.getLayoutParams();
                    layoutParams.width = progressWidth * newProgress / 100;
                }
                progressBar.setLayoutParams(layoutParams);
                progressBar.setVisibility(View.VISIBLE);
                // At 100 the bar is made visible and then hidden, so a finished page shows no bar.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);
                }
            } else {
                // With progress disabled, the bar stays hidden on every update.
                progressBar.setVisibility(View.GONE);
            }
        }
        super.onProgressChanged(view, newProgress);
    }
    
    @Override
    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        if( titleListener != null ) {
            titleListener.onTitleReceived(title);
        }
    }
    
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        // Only the first accept type decides. One containing "image" goes to onImageChoose, one
        // containing "video" goes to onVideoChoose, and anything else, or no types at all, answers
        // null at once.
        final String[] mineType = fileChooserParams.getAcceptTypes();
        fileChooserParams.isCaptureEnabled();
        
        if( mineType != null && mineType.length > 0 ) {
            String tag = mineType[0];
            if( tag.contains("image") ) {
                // The single-Uri callback is always passed as null, so the listener has to deliver
                // its result through filePathCallback.
                imageChooserListener.onImageChoose(null, filePathCallback);
            } else if( tag.contains("video") ) {
                imageChooserListener.onVideoChoose(null, filePathCallback);
            } else {
                filePathCallback.onReceiveValue(null);
            }
        } else {
            filePathCallback.onReceiveValue(null);
        }
        // Returning true tells WebView this client owns filePathCallback, so every branch above
        // either answers it or passes it on.
        return true;
    }
    
    public void setOnImageChooserListener(ImageChooserListener listener){
        this.imageChooserListener = listener;
    }
    
    public void setOnReceivedTitleListener(TitleListener listener){
        this.titleListener = listener;
    }
    
    
    public interface ImageChooserListener {
        void onImageChoose(ValueCallback<Uri> mUploadMessage, ValueCallback<Uri[]> mUploadMessageForAndroid5);
        void onVideoChoose(ValueCallback<Uri> mUploadMessage, ValueCallback<Uri[]> mUploadMessageForAndroid5);
    }
    public interface TitleListener{
        void onTitleReceived(String title);
    }
}
