/*
 * Checks for apps in two ways: by an exact package name in the installed package list, or by
 * whether any activity can open the alipays scheme.
 */
package c.p.a.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public class PackageUtils {
    /**
     * 判断程序是否安装
     */
    public static boolean isPackageInstalled(Context context, String packageName) {
        PackageManager pm = context.getPackageManager();
        // Flag 0 asks for no extra package details; on Android 11 and later the list holds only
        // the packages visible to this app.
        List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
        List<String> packages = new ArrayList<>();
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packages.add(packName);
            }
        }
        return packages.contains(packageName);
    }
    
    public static boolean isAlipayInstalled(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("alipays://platformapi/startApp"));
        // resolveActivity returns null when no activity handles the intent.
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        boolean canResolveAli = componentName != null;
        return canResolveAli;
    }
}
