/*
 * Mirrors six UI lifecycle stages as callbacks. Each one receives the context, the view and a
 * possibly missing UpdateInfo, so a custom layout can react at every stage.
 */
package com.cytavel.versionupdate.listener

import android.content.Context
import android.view.View
import com.cytavel.versionupdate.entity.UpdateInfo

/**
 * 界面的生命周期回调
 */
interface IUILifecycleListener {
    /**
     * updateInfo is nullable, so implementations must cope with its absence.
     */
    fun onCreate(context: Context, view: View, updateInfo: UpdateInfo?)
    fun onStart(context: Context, view: View, updateInfo: UpdateInfo?)
    fun onResume(context: Context, view: View, updateInfo: UpdateInfo?)
    fun onPause(context: Context, view: View, updateInfo: UpdateInfo?)
    fun onStop(context: Context, view: View, updateInfo: UpdateInfo?)
    fun onDestroy(context: Context, view: View, updateInfo: UpdateInfo?)
}
