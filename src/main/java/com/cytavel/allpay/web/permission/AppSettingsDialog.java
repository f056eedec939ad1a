/*
 * Holds the text and settings for a non-cancelable AlertDialog and can travel through a Parcel.
 * Builder collects values and fills defaults in build(), and showDialog builds and shows the
 * dialog with caller-supplied button listeners. The context is not written to the Parcel, so an
 * instance rebuilt from a Parcel has a null context and needs one assigned before showDialog.
 */
package com.cytavel.allpay.web.permission;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;
import androidx.annotation.StyleRes;
import androidx.appcompat.app.AlertDialog;

/**
 * 说明：所有请求权限的弹框
 */

public class AppSettingsDialog implements Parcelable {
    /**
     * The only mutable field, and the only one left out of writeToParcel.
     */
    public Context context;

    @StyleRes
    public final int themeResId;
    public final String message;
    public final String title;
    public final String positiveButtonText;
    public final String negativeButtonText;
    public final int requestCode;
    public final int intentFlags;

    /**
     * The nagativeButtonText parameter is stored in negativeButtonText.
     */
    public AppSettingsDialog(@NonNull Context context,
                      @StyleRes int themeResId,
                      @Nullable String message,
                      @Nullable String title,
                      @Nullable String positiveButtonText,
                      @Nullable String nagativeButtonText,
                      int requestCode,
                      int intentFlags) {
        this.context = context;
        this.themeResId = themeResId;
        this.message = message;
        this.title = title;
        this.positiveButtonText = positiveButtonText;
        this.negativeButtonText = nagativeButtonText;
        this.requestCode = requestCode;
        this.intentFlags = intentFlags;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; changing the order in one
     * method without the other would shift every value.
     */
    public AppSettingsDialog(Parcel in) {
        themeResId = in.readInt();
        message = in.readString();
        title = in.readString();
        positiveButtonText = in.readString();
        negativeButtonText = in.readString();
        requestCode = in.readInt();
        intentFlags = in.readInt();
    }

    public AlertDialog showDialog(DialogInterface.OnClickListener positiveListener, DialogInterface.OnClickListener negativeListener) {
        // A theme is applied only when themeResId is positive, so Builder's default of -1 uses the
        // default builder. setCancelable(false) means back presses and outside touches do not
        // dismiss it, so one of the two buttons must be pressed.
        AlertDialog dialog = (themeResId > 0 ? new AlertDialog.Builder(context, themeResId) : new AlertDialog.Builder(context))
                .setCancelable(false)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(positiveButtonText, positiveListener)
                .setNegativeButton(negativeButtonText, negativeListener)
                .show();
        return dialog;
    }

    @Override
    public void writeToParcel(@NonNull Parcel parcel, int i) {
        // Order must match the Parcel constructor.
        parcel.writeInt(themeResId);
        parcel.writeString(message);
        parcel.writeString(title);
        parcel.writeString(positiveButtonText);
        parcel.writeString(negativeButtonText);
        parcel.writeInt(requestCode);
        parcel.writeInt(intentFlags);
    }

    @Override
    public int describeContents() {
        // Zero, because no file descriptors are written.
        return 0;
    }

    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public static final Creator<AppSettingsDialog> CREATOR = new Creator<AppSettingsDialog>() {
        @Override
        public AppSettingsDialog createFromParcel(Parcel in) {
            return new AppSettingsDialog(in);
        }

        @Override
        public AppSettingsDialog[] newArray(int size) {
            return new AppSettingsDialog[size];
        }
    };

    /**
     * Only the text fields have setters; themeResId, requestCode and newTask are public fields set
     * directly.
     */
    public static class Builder {
        public final Context context;

        @StyleRes
        public int themeResId = -1;
        public String message;
        public String title;
        public String positiveButtonText;
        public String negativeButtonText;
        public int requestCode = -1;
        public boolean newTask = false;

        public Builder(@NonNull Context context) {
            this.context = context;
        }

        @NonNull
        public Builder setNegativeButtonText(@Nullable String negativeButtonText) {
            this.negativeButtonText = negativeButtonText;
            return this;
        }

        @NonNull
        public Builder setPositiveButtonText(@Nullable String positiveButtonText) {
            this.positiveButtonText = positiveButtonText;
            return this;
        }

        @NonNull
        public Builder setMessage(@Nullable String message) {
            this.message = message;
            return this;
        }

        @NonNull
        public Builder setTitle(@Nullable String title) {
            this.title = title;
            return this;
        }

        @NonNull
        public AppSettingsDialog build() {
            // An empty or null message becomes "", while title is passed on as given and may stay
            // null.
            message = TextUtils.isEmpty(message) ? "" : message;
            // Empty button texts fall back to the platform's own ok and cancel strings.
            positiveButtonText = TextUtils.isEmpty(positiveButtonText) ? context.getString(android.R.string.ok) : positiveButtonText;
            negativeButtonText = TextUtils.isEmpty(negativeButtonText) ? context.getString(android.R.string.cancel) : negativeButtonText;
            // Any value of zero or below, such as the default -1, becomes 16061; a positive value
            // such as 5 is kept.
            requestCode = requestCode <= 0 ? 16061 : requestCode;
            int flags = newTask ? Intent.FLAG_ACTIVITY_NEW_TASK : 0;
            // build() writes the defaults back into this Builder's fields, so a later build call
            // starts from the filled values.
            return new AppSettingsDialog(context, themeResId, message, title, positiveButtonText, negativeButtonText, requestCode, flags);
        }
    }
}
