package com.cytavel.versionupdate.view.widget

import android.app.Dialog
import android.content.Context
import com.cytavel.versionupdate.R

/**
 * A plain dialog in the update module's style, for the Wi-Fi and permission tips.
 */
class AppUpdateNormalDialog(context: Context) : Dialog(context, R.style.AppUpdate_Dialog)
