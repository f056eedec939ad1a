/*
 * Static helpers for the share flows: toasts, saving a share bitmap as a PNG in an app cache
 * folder, deleting that folder, and styling the status bar. saveShareImage and deleteShareImage
 * work on the same ck_share folder under the external cache directory.
 */
package share;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.RestrictTo;

import java.io.File;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ShareUtils {

    /**
     * 显示调试吐丝
     */
    public static void showDebugToast(Context ctx, String msg) {
        if (ShareAppIds.debugEnabled) {
            Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
        }
    }

    public static void showToast(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * 将bitmap保存到文件
     * @return 保存成功时返回文件路径，否则返回null
     */
    public static String saveShareImage(Context ctx, Bitmap bitmap) {
        // Any exception, whether from creating the folder or from writing the file, is swallowed
        // and yields null.
        try {
            File dir = new File(ctx.getExternalCacheDir(), "ck_share");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            // The name comes from the current time in milliseconds, so 12345 gives
            // share_12345.png. Two saves in the same millisecond get the same name, and the delete
            // below lets the later one replace the earlier.
            File file = new File(dir, "share_" + System.currentTimeMillis() + ".png");
            if (file.exists()) {
                file.delete();
            }
            boolean isSuccess = BitmapUtils.saveAsPng(bitmap, file);
            if (isSuccess) {
                return file.getAbsolutePath();
            }
        } catch (Exception e) {
        }
        return null;
    }

    /**
     * 删除缓存图片
     */
    public static void deleteShareImage(Context context) {
        try {
            File dir = new File(context.getExternalCacheDir(), "ck_share");
            // listFiles returns null when the folder is missing, leaving nothing to delete. Only
            // the files directly inside are removed before the folder itself.
            File[] files = dir.listFiles();
            if (files != null) {
                for (File file : files) {
                    file.delete();
                }
            }
            dir.delete();
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives a white status bar. On API 23 and up it also asks for dark icons. Exceptions are
     * printed and otherwise ignored.
     */
    public static void setTransparentStatusBar(Activity activity) {
        try {
            // SDK版本必须大于5.0
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                // setStatusBarColor only takes effect when the translucent flag is cleared and
                // system bar backgrounds are drawn.
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);

                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

                //判断是否是6.0以上版本设置状态栏字体颜色为暗色
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    // This replaces the whole system UI visibility value, so any flags set on it
                    // earlier are cleared.
                    window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }

                window.setStatusBarColor(Color.WHITE);

            }
        } catch(Exception e) {
            e.printStackTrace();
        }
    }

}
