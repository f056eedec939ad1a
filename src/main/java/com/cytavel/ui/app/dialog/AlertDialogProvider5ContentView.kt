/*
 * ScrollView that reports zero top fading-edge strength, so no top fade is drawn.
 */
package com.cytavel.ui.app.dialog

import android.widget.ScrollView

class AlertDialogProvider5ContentView protected constructor() : ScrollView(null) {
    override fun getTopFadingEdgeStrength() = 0.0f
}
