package app.net.util

import android.content.Context

object VersionUtils {

    /**
     * The app's versionName up to the first '-', e.g. "2.1.0-uat-5" gives "2.1.0".
     */
    @JvmStatic
    fun getSplitBarVersionName(context: Context): String {
        val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        return versionName.substringBefore('-')
    }
}
