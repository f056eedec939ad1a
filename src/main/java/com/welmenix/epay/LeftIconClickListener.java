package com.welmenix.epay;

import android.view.View;

/**
 * 左上角按钮点击事件
 */
public final class LeftIconClickListener implements View.OnClickListener {
    /**
     * 上下文
     */
    public final BocEpayWebViewActivity activity;

    /**
     * <p>Constructor for LeftIconClickListener.</p>
     *
     * @param activity a {@link BocEpayWebViewActivity} object.
     */
    public LeftIconClickListener(BocEpayWebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        // The close icon counts as a cancel: an empty "bocpay" result is reported and the page
        // finishes.
        BocEpayWebViewActivity.cancelPayment(activity);
    }
}
