/*
 * Turns user actions on one screen into analytics calls. Each callback builds a fresh
 * ActionIndicator screen state carrying an AndroidEnvironment made from the stored context.
 * Showing the screen passes that state alone to select. Referral and forward-location changes pass
 * it to update, together with a UseCase naming the action. The class keeps no mutable state, so
 * its callbacks may arrive in any order.
 */
package app.analytics.events

import analytics.ActionAnalytics
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class ActionEventTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : ActionAnalytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    override fun onReferral() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.Referral()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onForwardLocationEnabled() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.ForwardLocationEnabled()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onForwardLocationDisabled() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.ForwardLocationDisabled()
        eventTracker.update(appEventInfo, useCase)
    }

    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .ActionIndicator()
            .withEnvironment(androidEnvironment)
    }
}
