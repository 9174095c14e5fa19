/*
 * Reports a sync screen to analytics. Showing the screen passes a SyncIndicator state, built with
 * an AndroidEnvironment from the stored context, to select. Changes to timer granularity or
 * real-time notifications pass that state to update with a matching UseCase. Neither change
 * carries the new value, so only the fact of a change is recorded.
 */
package app.analytics.events

import analytics.SyncAnalytics
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class SyncEventTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : SyncAnalytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    override fun onTimerGranularityChanged() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.TimerGranularityChange()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onRealTimeNotificationChanged() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.RealTimeNotificationChange()
        eventTracker.update(appEventInfo, useCase)
    }

    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .SyncIndicator()
            .withEnvironment(androidEnvironment)
    }
}
