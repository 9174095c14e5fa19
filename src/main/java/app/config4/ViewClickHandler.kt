package app.config4

import android.view.View

/**
 * Handles clicks on [View]s.
 */
interface ViewClickHandler : ClickHandler {
    /**
     * Called when a [view] is clicked.
     */
    fun onViewClicked(view: View)

    /**
     * Forwards the click to [onViewClicked] only if [shouldHandle] is set.
     */
    override fun handleClick(view: View, shouldHandle: Boolean) {
        // When shouldHandle is false, the click is ignored and onViewClicked is not called.
        if (shouldHandle) {
            onViewClicked(view)
        }
    }
}
