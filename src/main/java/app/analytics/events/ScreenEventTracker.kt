/*
 * Reports activity on a screen that covers referral, forward location and face detection to
 * analytics. Each callback builds a ScreenIndicator state with an AndroidEnvironment from the
 * stored context. Showing the screen passes that state to select, and every other action passes it
 * to update with a fixed UseCase. Unlike the toggle-based trackers, enabling and disabling are
 * separate callbacks with no boolean argument, and the class keeps no mutable state.
 */
package app.analytics.events

import analytics.ScreenAnalytics
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import app.analytics4.ScreenState
import app.analytics4.UseCase

class ScreenEventTracker(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
) : ScreenAnalytics {

    override fun onScreenShown() {
        val appEventInfo = buildEventInfo()
        eventTracker.select(appEventInfo)
    }

    /**
     * Referral and the two forward-location callbacks send the same use cases as
     * ActionEventTracker; only the screen state built below tells them apart.
     */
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

    override fun onFaceDetectionEnabled() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceDetectionEnabled()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onFaceRemoved() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceRemoved()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onFaceCreated() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceCreated()
        eventTracker.update(appEventInfo, useCase)
    }

    /**
     * No threshold value is passed on; the event records only that the threshold changed.
     */
    override fun onFaceDetectionThresholdChanged() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceDetectionThresholdChange()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onFaceDetectionWithoutSyncEnabled() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceDetectionWithoutSyncEnabled()
        eventTracker.update(appEventInfo, useCase)
    }

    override fun onFaceDetectionWithoutSyncDisabled() {
        val appEventInfo = buildEventInfo()
        val useCase = UseCase.FaceDetectionWithoutSyncDisabled()
        eventTracker.update(appEventInfo, useCase)
    }

    /**
     * A new AndroidEnvironment is built on each call rather than held as a field.
     */
    private fun buildEventInfo(): ScreenState {
        val androidEnvironment = AndroidEnvironment(context)
        return ScreenState
            .ScreenIndicator()
            .withEnvironment(androidEnvironment)
    }
}
