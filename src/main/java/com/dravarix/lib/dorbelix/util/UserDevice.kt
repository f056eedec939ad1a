/*
 * Singleton created lazily under synchronization that reads the device model, brand and OS release
 * once, when it is first built; only brand can be read from outside.
 */
package com.dravarix.lib.dorbelix.util

import android.os.Build

class UserDevice private constructor() {

    companion object {
        val mInstance: UserDevice by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UserDevice() }
    }

    private val model: String = Build.MODEL
    val brand: String = Build.BRAND
    private val version: String = Build.VERSION.RELEASE
}
