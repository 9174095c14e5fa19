/*
 * Reports analytics for the Backup screen state through the injected SelectionCallback: select
 * records a page view and update records a use case on that page. Each call builds a fresh
 * ScreenState.Backup, which carries the device parameters read from the context.
 */
package tracking

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import javax.inject.Inject

/**
 * Tracks the backup screens (restore offer and tracking consent): page views and their button events
 * on the Backup screen state.
 */
class EventTracker @Inject constructor(
    private val eventTracker: SelectionCallback<Any?, Any?>,
    private val context: Context
) {
    fun setTrackingEnabled(enabled: Boolean) = eventTracker.setEnabled(enabled)

    /**
     * Sends the same page view as trackViewed.
     */
    fun start() = eventTracker.select(buildEventConfig())

    fun trackViewed() = eventTracker.select(buildEventConfig())

    fun trackRestore() = track(UseCase.OpenRestore())

    fun trackClose() = track(UseCase.Close())

    fun trackBurgerMenu() = track(UseCase.BurgerMenu())

    /**
     * Sends the same BurgerMenu use case as trackBurgerMenu, so the two cannot be told apart in
     * the reported events.
     */
    fun trackBurgerMenuOpened() = track(UseCase.BurgerMenu())

    private fun track(useCase: UseCase) {
        eventTracker.update(buildEventConfig(), useCase)
    }

    private fun buildEventConfig() = ScreenState.Backup()
        .setParamsProvider(AndroidEnvironment(context))
}
