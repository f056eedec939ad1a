/*
 * Extends the base web fragment with a hybrid bridge registered under the name "AppFunctions", a
 * bar style chosen from the arguments, and its own WebView teardown. After the base initView has
 * built and loaded the WebView, applyStyle sets the title or hides the bar, then starts the hybrid
 * manager with that WebView. Activity results go first to the base file-chooser handling, then to
 * the hybrid manager, and a successful result for request 1841 reloads the page.
 */
package app.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;

import com.dalbelio.hybrid.HybridManager;
import com.dalbelio.hybrid.host.HybridHost;

public class GameFragment extends BaseWebFragment implements HybridHost {
    /**
     * Left at the int default of 0; together with STYLE_TITLE_ONLY = 2 and STYLE_NO_BAR = 3, these
     * are the values read from extra_web_style.
     */
    public static int STYLE_NORMAL;
    public static int STYLE_TITLE_ONLY = 2;
    public static int STYLE_NO_BAR = 3;
    public HybridManager hybridManager;

    public int style = STYLE_NORMAL;

    /**
     * Creates the fragment with the given arguments, which initView and applyStyle read.
     */
    public static GameFragment newInstance(Bundle b) {
        GameFragment fragment = new GameFragment();
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public void onPageFinished() {
        super.onPageFinished();
        // Subclasses extend onAfterPageFinished instead of onPageFinished.
        onAfterPageFinished();
    }

    public void onAfterPageFinished() {

    }

    public ImageView getTitleImage() {
        // Returns the bar's back button view.
        return binding.backButton;
    }

    public WebView getWebView() {
        return webView;
    }

    @Override
    public Object getHostObject() {
        // The fragment itself is the host object given to the hybrid side.
        return this;
    }

    /**
     * 初始化Hybrid
     */
    public final void initHybrid() {
        hybridManager = new HybridManager();
        FragmentActivity activity = getActivity();
        // Needs the WebView built by the base initView, so it runs at the end of applyStyle.
        hybridManager.init(activity, this, webView, "AppFunctions");
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The hybrid manager gets every result, including the file chooser codes the base class
        // has already handled.
        if (hybridManager != null) {
            hybridManager.onActivityResult(requestCode, resultCode, data);
        }

        // Request 1841 with RESULT_OK reloads the page; other results for that code are ignored.
        if (requestCode == 1841) {
            if (resultCode == Activity.RESULT_OK) {
                webView.reload();
            }
        }
    }




    @Override
    public void onDestroy() {
        // The hybrid manager is cleared before the WebView is torn down.
        if (hybridManager != null) {
            hybridManager.clear();
        }
        try {
            if (webView != null) {
                webView.removeAllViews();
                // The WebView is detached from its layout before it is stopped and destroyed; any
                // exception in this teardown is only logged.
                binding.webLayout.removeView(webView);

                webView.stopLoading();
                webView.getSettings().setJavaScriptEnabled(false);
                webView.setTag(null);
                webView.clearHistory();
                webView.destroy();
                webView = null;
            }
        } catch (Exception e) {
            Log.e("GameFragment", "web activity destory error!", e);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (webView != null) {
            webView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            webView.onResume();
        }
    }


    @Override
    public void initView(View view, Bundle savedInstanceState) {
        super.initView(view, savedInstanceState);
        // The style is applied after the base setup because initHybrid needs the WebView that
        // setup creates.
        applyStyle(view);
    }

    public void applyStyle(View view) {
        String title = "";
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            bundle.getString("extra_web_url");
            style = bundle.getInt("extra_web_style", STYLE_NORMAL);
            title = bundle.getString("extra_web_title");
        }
        // The normal and title-only styles show the argument title when one is present; the no-bar
        // style hides the top bar; any other value leaves the bar as the base class set it.
        if (style == STYLE_NORMAL || style == STYLE_TITLE_ONLY) {
            if (!TextUtils.isEmpty(title)) {
                setTitle(title);
            }
        } else if (style == STYLE_NO_BAR) {
            setShowTopBar(false);
        }
        // Runs for every style.
        initHybrid();
    }
}
