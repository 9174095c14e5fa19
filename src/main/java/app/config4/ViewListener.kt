package app.config4

import android.view.View

/**
 * Told when a window's root view enters (tracked = true) or leaves (tracked = false) the tracked list.
 */
fun interface ViewListener {
    fun onViewTracked(view: View, tracked: Boolean)
}
