/*
 * Keeps the window manager's list of root views in its own list and tells registered listeners
 * whenever a view is added or removed.
 */
package app.window.spy

import android.view.View
import app.config4.ViewListener
import java.util.concurrent.CopyOnWriteArrayList

class ViewTracker private constructor() {
    val listeners = CopyOnWriteArrayList<ViewListener>()

    /**
     * ArrayList.addAll does not call add, so views copied in by create raise no callbacks.
     */
    private val views = object : ArrayList<View>() {

        override fun add(element: View): Boolean  {
            listeners.forEach { it.onViewTracked(element, tracked = true) }
            return super.add(element)
        }

        override fun removeAt(index: Int): View {
            val viewSnapshot = super.removeAt(index)
            listeners.forEach { it.onViewTracked(viewSnapshot, tracked = false) }
            return viewSnapshot
        }
    }

    companion object {
        /**
         * Puts this list in place of the window manager's own, seeded with the current views.
         */
        fun create() = ViewTracker().also { tracker ->
            WindowManagerSpy.swapViews { originalViews -> tracker.views.apply { addAll(originalViews) } }
        }
    }
}
