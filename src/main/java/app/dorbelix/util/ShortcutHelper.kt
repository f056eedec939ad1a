/*
 * Manages a pinned home-screen shortcut that opens WebExchangeActivity. getShortcutStatus reports
 * 1 (added), 2 (not added) or 3 (pinning unsupported). On API 25 and above it checks the
 * launcher's pinned shortcuts by id; below that it queries a launcher favorites provider by the
 * app label. addShortcutWithFeedback skips the request when a shortcut with the same id is already
 * pinned. Otherwise it can show OneKeyStartDialog, then requests the pin with a broadcast
 * callback. openSettings opens either the general settings screen or this app's details page.
 */
package app.dorbelix.util

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ShortcutManager
import android.database.Cursor
import android.net.Uri
import android.os.Build
import android.provider.Settings
import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat
import app.dorbelix.dialog.OneKeyStartDialog
import com.dravarix.lib.dorbelix.R
import com.dravarix.lib.dorbelix.web.WebExchangeActivity
import com.cytavel.ui.widget.HMUIToast

object ShortcutHelper {
  // 添加桌面快捷方式
  fun   addShortcut(context: Context,name:String):Boolean {
         // Same as the feedback variant but with no toast and no guide dialog.
         return addShortcutWithFeedback(context,name,false)
  }
  // 获取快捷方式状态
  fun   getShortcutStatus(cx:Context,toast:Boolean):Int {
      //1已经添加, 2没有添加，3在当前系统不支持打开
        if (! ShortcutManagerCompat.isRequestPinShortcutSupported(cx)) {
              return 3
      }
          // Only the fixed id "游戏中心" counts, so status 1 is reported only for a shortcut that was
          // added with that name as its id.
          if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
                  val shortcutManager =cx.getSystemService(ShortcutManager::class.java)!!
                  val  pinnedShortcuts = shortcutManager.pinnedShortcuts
                  for (shortcut in  pinnedShortcuts) {
                     if ("游戏中心" == shortcut.getId()) {
                           if (toast) {
                                   HMUIToast.toastLong(cx, "快捷方式已存在")
                          }
                          return 1

                     }
                  }
                  return 2
        }
          // Older systems fall back to querying the launcher favorites provider for a row titled
          // with the app label; any matching row means 1.
          var c: Cursor? = null
          try {
              val pm = cx.packageManager
              val info = pm.getApplicationInfo(cx.packageName, PackageManager.GET_META_DATA)
              val  sh_name = pm.getApplicationLabel(info).toString()
              val URL = "content://com.android.launcher2.settings/favorites?notify=true"
              val CONTENT_URI = Uri.parse(URL)
              c = cx.contentResolver.query(CONTENT_URI, null, "title=?", arrayOf(sh_name), null)
                      if (c != null && c.count > 0) {
                      return 1
                  }
                      return 2
              }
              catch (e:Exception) {
                  e.printStackTrace()
              }
              finally {
         // Closing is guarded separately, so a failed close does not hide the result already
         // returned.
         try {
                  c?.close()
                 }
         catch (e:Exception) {
                 e.printStackTrace()
                 }
              }
                // Reached only after an exception, which is reported as not added.
                return  2
  }


    // 带结果反馈的快捷方式添加
   fun   addShortcutWithFeedback(context: Context, name:String, toast:Boolean):Boolean {
    if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
   // 检查是否已存在
   if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
         // A pinned shortcut whose id equals name counts as success, and no new request is made.
         val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
         val  pinnedShortcuts = shortcutManager.pinnedShortcuts
         for (shortcut in  pinnedShortcuts) {
               if (name == shortcut.getId()) {
                    if (toast) {
                        HMUIToast.toastLong(context, "快捷方式已存在")
                    }
                  return true

               }
         }
   }
         // The guide dialog appears before the system pin prompt, and only when feedback was
         // requested.
         if (toast) {
            OneKeyStartDialog(context).show()
         }
         //创建快捷方式的intent
         val shortcutInfo = Intent(context, WebExchangeActivity::class.java).apply {
               action = Intent.ACTION_VIEW
         }
         // name is both the id and the label, which is what the existence check above matches
         // against.
         val pinShortcutInfo =
                  ShortcutInfoCompat.Builder(context, name).setIcon(IconCompat.createWithResource(context, R.drawable.game_short_cut))
                           .setShortLabel(  name).setIntent(shortcutInfo).build()
         // 添加快捷方式后发出的回调广播
          val   callbackIntent = Intent("com.dravarix.lib.dorbelix.short")
          // Request code 0 with FLAG_UPDATE_CURRENT means repeated calls reuse and update the same
          // PendingIntent.
          val    successCallback = PendingIntent.getBroadcast(context, 0, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT)
                   //添加快捷方式
          ShortcutManagerCompat.requestPinShortcut(context,pinShortcutInfo,successCallback.getIntentSender())
          // true means the request was sent, not that the user accepted the pin.
          return true
         }
        else {
             if(toast) {
                 HMUIToast.toast(context, "系统不支持")
             }
         }
         // false is returned only when the launcher cannot pin shortcuts.
         return  false
  }


     // 跳转到系统设置
     fun  openSettings(context: Context,  doze:Boolean) {
     // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start the screen. doze true opens
     // general settings; false opens this package's details page through a "package" URI.
     if (doze) {
           Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                      setAction(Settings.ACTION_SETTINGS)
           }.also {
                  context.startActivity(it)
           }
     }
     else  {
           Intent().apply {
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                       setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                       data = Uri.fromParts("package", context.packageName, null)
           }.also {
                  context.startActivity(it)
           }
     }


     }
}
