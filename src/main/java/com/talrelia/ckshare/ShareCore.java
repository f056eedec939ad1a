/*
 * Extends the share manager to report share results to a ShareProgressListener. Once a listener is
 * set, a local-broadcast receiver listens for ShareConstants.RECEIVER_ACTION. It forwards each
 * result whose error code is not 1 and drops the same result repeated within two seconds. The
 * constructor calls ShareUtils.deleteShareImage; when the context is a LifecycleOwner, it also
 * unregisters the receiver on ON_DESTROY, and recycle unregisters it too.
 */
package com.talrelia.ckshare;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import share.ShareConstants;
import share.ShareManager;
import share.ShareUtils;
import callback.ShareProgressListener;
import app.view.listener.ViewItemListener;

public class ShareCore extends ShareManager {
    /**
     * The receiver reads this field when each broadcast arrives, so replacing it redirects later
     * results, and null silences them.
     */
    public ShareProgressListener shareListener;

    /**
     * Created on the first non-null setShareListener call and reused after that; both unregister
     * paths check it for null.
     */
    public ShareReceiver receiver;

    public class ShareReceiver extends BroadcastReceiver {
        /**
         * State of the last accepted broadcast, used to drop duplicates; a lastReceivedTime of 0
         * means nothing has been accepted yet.
         */
        public int lastShareType;
        public int lastErrorCode;
        public long lastReceivedTime;

        /**
         * Private, so only the enclosing ShareCore creates it, as an inner instance that can read
         * shareListener.
         */
        private ShareReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent == null) {
                return;
            }
            String action = intent.getAction();
            if (!TextUtils.isEmpty(action) && ShareConstants.RECEIVER_ACTION.equalsIgnoreCase(action)) {
                // A missing errorCode reads as 1, which is never forwarded, and a missing
                // shareType reads as 0.
                int errorCode = intent.getIntExtra("errorCode", 1);
                int shareType = intent.getIntExtra("shareType", 0);

                // ignore the same result repeated within 2 seconds
                if (lastReceivedTime != 0 && lastErrorCode == errorCode &&
                        lastShareType == shareType && System.currentTimeMillis() - lastReceivedTime <= 2000) {
                    return;
                }
                // Dropped repeats return before this point, so the window counts from the last
                // accepted result, and a code of 1 also updates it. For example, type 2 with code
                // 3 at t=0 is forwarded, the same pair at 1500 ms is dropped, and at 2500 ms it is
                // forwarded again.
                lastReceivedTime = System.currentTimeMillis();
                lastErrorCode = errorCode;
                lastShareType = shareType;

                if (errorCode != 1 && shareListener != null) {
                    shareListener.onProgress(shareType, errorCode);
                }
            }
        }
    }

    public ShareCore(Context context) {
        super(context);
        // created but never used
        new ViewItemListener() {
            @Override
            public void onItemClick(View view, int tag) {
                if (imageCache != null && imageCache.isShowing()) {
                    imageCache.dismiss();
                }

                switch (tag) {
                    case 1:
                        if (shareInfo.getAppName() != null && shareInfo.getPageId() != null) {
                            shareToWx(false, 6);
                        } else {
                            shareToWx(false, 5);
                        }
                        break;
                    case 2:
                        shareToWx(true, 5);
                        break;
                    case 3:
                        shareToQq(false, 5);
                        break;
                    case 4:
                        shareToQq(true, 5);
                        break;
                }
            }
        };

        ShareUtils.deleteShareImage(context);

        // Only a LifecycleOwner context gets automatic unregistering; with any other context, only
        // recycle removes the receiver.
        if (context instanceof LifecycleOwner) {
            ((LifecycleOwner) context).getLifecycle().addObserver(new LifecycleObserver() {
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                public void onDestroy() {
                    if (receiver != null) {
                        LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
                    }
                }
            });
        }
    }

    /**
     * A null listener leaves any existing registration in place, and the receiver then forwards
     * nothing.
     */
    public void setShareListener(ShareProgressListener shareListener) {
        this.shareListener = shareListener;
        if (shareListener != null) {
            if (receiver == null) {
                receiver = new ShareReceiver();
            }
            LocalBroadcastManager.getInstance(context).registerReceiver(receiver,
                    new IntentFilter(ShareConstants.RECEIVER_ACTION));
        }
    }

    /**
     * Runs the base cleanup first, then unregisters; the receiver field is kept, so a later
     * setShareListener reuses and registers it again.
     */
    @Override
    public void recycle() {
        super.recycle();
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
        }
    }
}
