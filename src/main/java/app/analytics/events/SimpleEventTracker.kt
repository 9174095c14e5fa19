/*
 * Reports a screen that offers referral and a statistics toggle. Each callback builds a
 * SimpleTextIndicator state with an AndroidEnvironment from the context. Showing the screen passes
 * that state to select, while referral and the toggle pass it to update with a UseCase.
 */
package app.analytics.events

import analytics.SimpleAnalytics
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class SimpleEventTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : SimpleAnalytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    override fun onReferral() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.Referral()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onStatisticsToggled(enabled: Boolean) {
        val appEventInfo = buildEventInfo()
        // The flag is the new value: true sends StatisticsEnabled and false sends
        // StatisticsDisabled.
        val useCase = if (enabled) {
            UseCase.StatisticsEnabled()
        } else {
            UseCase.StatisticsDisabled()
        }
        eventTracker.update(appEventInfo, useCase)
    }

    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .SimpleTextIndicator()
            .withEnvironment(androidEnvironment)
    }
}
