/*
 * Builds Android intents for picking an image, capturing an image or video, or a chooser that
 * offers both, and hands each intent back through MediaCallback instead of starting it. Where a
 * destination is needed it creates a temp file in the app's external files directory and turns it
 * into a Uri with getUriForFile. startMediaWithPermission is the entry point that first checks
 * permissions: granted goes through startMedia to dispatchMedia, denied goes to
 * MediaPermissionAction and possibly MediaStartAction. The individual start methods assume
 * permissions are already held.
 */
package com.cytavel.allpay.utils;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import core.support.permission.Action;
import core.support.permission.PermissionHelper;

import com.cytavel.allpay.R;

import java.io.File;
import java.util.List;

/**
 * 说明：调用系统的媒体录制器或从系统相册中找到媒体
 */

public class SystemMediaUtils {

    /**
     * onMediaReady only hands back an Intent; the caller must start it and read the result.
     * onFailure is called from the permission path with code 1 and an empty message, and with
     * code 1 when an intent cannot be prepared.
     */
    public interface MediaCallback {
        void onMediaReady(Intent intent, Uri uri, File imageFile);

        void onFailure(int code, String message);
    }

    /**
     * 启动媒体功能的类型
     */
    public enum StartMediaType {
        IMAGE_PICK, IMAGE_CAMERA, IMAGE_CAMERA_AND_PICK,VIDEO_CAMERA;
    }

    public static void startMedia(Context context, StartMediaType type, MediaCallback callback) {
        // Forwards straight to dispatchMedia with no permission check, so it is only reached after
        // permissions are granted.
        dispatchMedia(context, type, callback);
    }

    //通过调用类型区分
    public static void dispatchMedia(Context context, StartMediaType type, MediaCallback callback) {
        // A null type throws NullPointerException here, since switching on a null enum does.
        switch (type) {
            case IMAGE_PICK:
                //跳转到系统相册
                startImagePick(context, callback);
                break;
            case IMAGE_CAMERA:
                //直接打开相机拍照
                startImageCapture(context, callback);
                break;
            case VIDEO_CAMERA:
                //直接打开相机录制
                startVideoCapture(context, callback);
                break;
            case IMAGE_CAMERA_AND_PICK:
                //打开相机录制或打开相册选择图片
                startImageCameraAndPick(context, callback);
                break;
        }
    }

    public static void startMediaWithPermission(final Context context, final StartMediaType type,
                                                final MediaCallback callback) {
        // These early returns do not notify the callback, so a caller passing null gets no result
        // at all.
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        final String[] permissions = getRequiredPermissions(type);
        if (permissions == null) {
            return;
        }
        // If any one permission is missing, the whole array is requested again, not just the
        // missing ones.
        if (!PermissionHelper.hasPermissions(context, permissions)) {
            PermissionHelper.with(context).runtime().permission(permissions).onGranted(new Action<List<String>>() {
                @Override
                public void onAction(List<String> data) {
                    //权限已经申请通过
                    //弹出相机或相册窗口提供选择
                    startMedia(context, type, callback);
                }
            }).onDenied(new MediaPermissionAction(context, permissions, type, callback)).start();
        } else {
            // Permissions already held, so the intent is prepared synchronously within this call.
            dispatchMedia(context, type, callback);
        }
    }

    public static void startVideoCapture(Context context, MediaCallback callback) {
        try {
            Intent videoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
            // If no activity can handle the intent, neither onMediaReady nor onFailure is called.
            if (videoIntent.resolveActivity(context.getPackageManager()) != null) {
                File file = createMediaFile(context, "Video_" + System.currentTimeMillis(), ".mp4",
                        Environment.DIRECTORY_DCIM);
                Uri uri = getUriForFile(context, file);
                videoIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // A value of 1 asks the recorder for high quality, 0 would ask for low.
                videoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
                callback.onMediaReady(videoIntent, uri, file);
            }
        } catch (Exception e) {
            // A null callback makes onMediaReady throw, which lands here and is then dropped by
            // this check.
            if (callback != null) {
                callback.onFailure(1, e.toString());
            }
        }
    }

    /**
     * Camera types need CAMERA plus read and write storage, three entries; IMAGE_PICK needs only
     * the two storage entries.
     */
    public static String[] getRequiredPermissions(StartMediaType type) {
        String[] permissions = null;
        switch (type) {
            case IMAGE_CAMERA:
            case VIDEO_CAMERA:
            case IMAGE_CAMERA_AND_PICK:
                permissions = new String[]{Manifest.permission.CAMERA,
                        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
            case IMAGE_PICK:
                permissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                break;
        }
        return permissions;
    }

    /**
     * 开启相机拍照或从相册中中获取图片[请在拿到权限后调用]
     */
    public static void startImageCameraAndPick(Context context, MediaCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        try {
            //在相册中选图片
            Intent mainIntent = new Intent(Intent.ACTION_PICK);
            mainIntent.setType("image/*");
            //照相功能
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Uses File.createTempFile directly rather than createMediaFile, so an IOException
            // here reaches onFailure instead of being swallowed.
            File storageDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            File imageFile = File.createTempFile("IMG_" + System.currentTimeMillis(), ".jpg", storageDir);
            Uri uri = getUriForFile(context, imageFile);
            cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            // The gallery pick is the chooser's main intent and the camera intent is added through
            // EXTRA_INITIAL_INTENTS, so both appear as options; the camera writes into uri.
            Intent chooserIntent = Intent.createChooser(mainIntent, context.getString(R.string.title_select_image));
            chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Parcelable[]{cameraIntent});
            callback.onMediaReady(chooserIntent, uri, imageFile);
        } catch (Exception e) {
            // Logs the stack trace, then reports the exception text with code 1.
            e.printStackTrace();
            callback.onFailure(1, e.toString());
        }
    }


    /**
     * 开启相机拍照[请在拿到权限后调用]
     */
    public static void startImageCapture(Context context, MediaCallback callback) {
        try {
            Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (cameraIntent.resolveActivity(context.getPackageManager()) != null) {
                File imageFile = createMediaFile(context, "IMG_" + System.currentTimeMillis(), ".jpg",
                        Environment.DIRECTORY_PICTURES);
                Uri uri = getUriForFile(context, imageFile);
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                callback.onMediaReady(cameraIntent, uri, imageFile);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onFailure(1, e.toString());
            }
        }
    }

    /**
     * 从相册中获取图片[请在拿到权限后调用]
     */
    public static void startImagePick(Context context, MediaCallback callback) {
        if (context == null) {
            return;
        }
        if (callback == null) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            // A file and uri are created and passed back, but they are not attached to the pick
            // intent.
            File imageFile = createMediaFile(context, "IMG_" + System.currentTimeMillis(),
                    ".jpg", Environment.DIRECTORY_PICTURES);
            Uri uri = getUriForFile(context, imageFile);
            callback.onMediaReady(Intent.createChooser(intent, context.getString(R.string.title_select_image)),
                    uri, imageFile);
        } catch (Exception e) {
            callback.onFailure(1, e.toString());
        }
    }

    public static File createMediaFile(Context context, String fileName,
                                        String fileSuffix, String directory) {
        // getExternalFilesDir may return null when shared storage is unavailable; createTempFile
        // then falls back to the default temp directory.
        File storageDir = context.getExternalFilesDir(directory);
        File imageFile = null;
        try {
            // createTempFile inserts random characters between prefix and suffix, e.g. IMG_ plus
            // the millis, then the random part, then .jpg.
            imageFile = File.createTempFile(fileName, fileSuffix, storageDir);
        } catch (Exception e) {
        }
        // Returns null when file creation failed, because the exception above is swallowed.
        return imageFile;
    }

    /**
     * API 24 及以上通过 FileProvider 获取 content:// Uri，否则使用 file:// Uri
     */
    public static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The authority is the package name plus .DownFileProvider and must match a
            // FileProvider declared in the manifest whose paths cover the file, or FileProvider
            // throws IllegalArgumentException.
            return FileProvider.getUriForFile(context, context.getPackageName() + ".DownFileProvider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

}
