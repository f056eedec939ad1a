/*
 * Shared activity base that keeps one loading dialog, collects RxJava subscriptions in one lazily
 * created CompositeDisposable, sends both the launch intent and later intents to one handleIntent
 * hook, and wraps runtime permission requests. Permission requests go through
 * requestPermissionsWithCallback, which adds its subscription to the same disposables, so
 * onDestroy cancels pending results along with everything else. The destroyed flag is set at the
 * end of onDestroy, and after that showLoading no longer shows a dialog.
 */
package com.dravarix.game.yiju.base;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import app.base.ui.ResultCallback;
import app.game.center.main.dialog.ConfirmDialog;
import app.ui.loading.LoadingDialog;

import com.dravarix.game.yiju.R;

import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

public abstract class BaseActivity extends FragmentActivity {
    public CompositeDisposable disposables;
    public LoadingDialog loadingDialog;

    public boolean destroyed;

    /**
     * Reuses the current dialog only while it is showing, and in that case the text argument is
     * ignored. A dialog that exists but is hidden is replaced by a newly built one, and only then
     * is the text applied.
     */
    public void showLoading(String text) {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog != null && loadingDialog.isShowing()) {
            if (destroyed) {
                return;
            }
            loadingDialog.show();
        } else {
            LoadingDialog.Builder builder = new LoadingDialog.Builder(this);
            if (!TextUtils.isEmpty(text)) {
                builder.setText(text);
            }
            loadingDialog = builder.build();
            // Lets the user dismiss the dialog. That leaves the field set but not showing, so the
            // next showLoading builds a fresh dialog.
            loadingDialog.setCanceledOnTouchOutside(true);
            loadingDialog.setCancelable(true);
            if (destroyed) {
                return;
            }
            loadingDialog.show();
        }
    }

    /**
     * Clears the field only when the dialog is showing. A dialog already dismissed some other way
     * stays referenced until showLoading replaces it.
     */
    public void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        // Runs right after super.onCreate, so an override runs before any code a subclass puts
        // after its own super.onCreate call, such as setContentView.
        handleIntent(intent);
    }

    @Override
    public void onDestroy() {
        clearDisposables();
        dismissLoading();
        super.onDestroy();

        // Set after the dialog and subscriptions are released, so a later showLoading builds
        // nothing visible.
        destroyed = true;
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        handleIntent(intent);
    }

    /**
     * Empty hook that receives the starting intent from onCreate and every later intent from
     * onNewIntent.
     */
    public void handleIntent(@NonNull Intent intent) {

    }

    /**
     * The deny task shows a confirm dialog, but only when runOnDenied is true; otherwise a denial
     * ends in the optional toast. Either button of that dialog finishes this activity.
     */
    public final void checkPermissions(String name, Runnable grantTask, boolean showToast, boolean runOnDenied, String... permissions) {
        requestPermissions(name, grantTask, new Runnable() {
            @Override
            public void run() {
                ConfirmDialog dialog = new ConfirmDialog(BaseActivity.this);
                dialog.setMessage(getString(R.string.permission_not_call, name));
                dialog.setConfirmText("去设置");
                dialog.setCallback(new ConfirmDialog.ConfirmCallback() {
                    @Override
                    public void onConfirm() {
                        try {
                            Intent intent = new Intent();
                            // Opens the system app details screen for this package through a
                            // package: URI. If starting it throws, the activity still finishes.
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            Uri uri = Uri.fromParts("package", getPackageName(), null);
                            intent.setData(uri);
                            startActivity(intent);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                            finish();
                        }
                    }

                    @Override
                    public void onCancel() {
                        finish();
                    }
                });
                dialog.show();
            }
        }, showToast, runOnDenied, permissions);
    }

    public final void addDisposable(@Nullable Disposable b) {
        if (b == null) {
            return;
        }
        // Created lazily and created again after clearDisposables, because a disposed
        // CompositeDisposable would dispose any later addition at once.
        if (disposables == null) {
            disposables = new CompositeDisposable();
        }
        disposables.add(b);
    }

    public final void clearDisposables() {
        if (disposables != null) {
            disposables.dispose();
            disposables = null;
        }
    }

    public final void requestPermissions(final String name, final Runnable grantTask, final Runnable denyTask, final boolean showToast, final boolean runOnDenied, String... permissions) {
        requestPermissionsWithCallback(name, null, grantTask, denyTask, showToast, runOnDenied, permissions);
    }

    public final void requestPermissionsWithCallback(final String name, final ResultCallback<Boolean> callback, final Runnable grantTask, final Runnable denyTask,
                                                     final boolean showToast, final boolean runOnDenied, String... permissions) {
        // RxPermissions emits one Boolean for the whole set, true only when every permission is
        // granted. The callback hears the result first, then the grant task or the deny path runs.
        addDisposable(new RxPermissions(this).request(permissions)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) {
                        if (aBoolean) {
                            if (callback != null) {
                                callback.onResult(true);
                            }
                            if (grantTask != null) {
                                grantTask.run();
                            }
                        } else {
                            if (callback != null) {
                                callback.onResult(false);
                            }
                            // With runOnDenied set and a deny task given, the task replaces the
                            // toast. In every other denial case the toast shows only if showToast
                            // is set.
                            if (runOnDenied && denyTask != null) {
                                denyTask.run();
                                return;
                            }
                            if (showToast) {
                                Toast.makeText(BaseActivity.this, getString(R.string.permission_not_call, name), Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                }));
    }

    public void openActivity(Class<?> cls) {
        openActivity(cls, null);
    }

    /**
     * Builds an explicit intent for cls. A null args bundle adds no extras.
     */
    public void openActivity(Class<?> cls, Bundle args) {
        Intent i = new Intent();
        i.setClass(this, cls);
        if (args != null) {
            i.putExtras(args);
        }
        startActivity(i);
    }
}
