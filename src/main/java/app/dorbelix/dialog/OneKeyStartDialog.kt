/*
 * Shows a bottom-anchored, full-width guide dialog built on BaseFullScreenDialog with the
 * game_dialog_onekeystart_guide layout. The cancel and close views only dismiss it. The "know
 * more" view opens HBWebActivity on a fixed page, with video mode on and a down time of 0.
 * ShortcutHelper shows this dialog when a shortcut request asks for feedback.
 */
package app.dorbelix.dialog

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import com.dravarix.lib.dorbelix.R
import com.dravarix.lib.dorbelix.web.HBWebActivity

class OneKeyStartDialog(context: Context):BaseFullScreenDialog(context) {
    override fun onViewInflated(view: View?, inflater: LayoutInflater?) {
    // The edited attributes are assigned back to the window so the width, height and bottom
    // gravity take effect.
    window!!.attributes=window!!.attributes.apply {
          width = WindowManager.LayoutParams.MATCH_PARENT
          height = WindowManager.LayoutParams.WRAP_CONTENT
         gravity= Gravity.BOTTOM

    }
    // ?.apply skips any view the layout lacks instead of failing.
    findViewById<TextView>(R.id.cancel_btn)?.apply {
          setOnClickListener {
              dismiss()
              }
    }
    findViewById<ImageView>(R.id.close_iv)?.apply {
          setOnClickListener { dismiss() }
    }
    findViewById<TextView>(R.id.know_more)?.apply {
          setOnClickListener {
              // The dialog stays open while the web page starts on top of it.
              Intent().apply {
                   setClass(this@OneKeyStartDialog.context,HBWebActivity::class.java)
                   putExtra("extra_web_url","https://m.gamecenter.example/AppGameCenterH5/latest/index.html#/shortCut")
                   putExtra("extra_video_mode",true)
                   putExtra("extra_down_time", 0)
                   this@OneKeyStartDialog.context.startActivity(this)
              }
          }
    }
    }

    override fun getLayoutResId(): Int {
        return R.layout.game_dialog_onekeystart_guide
    }
}
