/*
 * Sends analytics events to a SelectionCallback, pairing each event with one tracker configuration
 * that is built once from the app context. Each public track method creates a new UseCase instance
 * and passes it to update together with that configuration. startTracking passes the same
 * configuration to select. Both flush and flushQueue call reset.
 */
package app.analytics

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class EventReporter(
    private val appContext: Context,
    private val eventTracker: SelectionCallback<Any, Any>
) {
    /**
     * Created once per reporter and reused by every update and select call, so all events carry
     * the same parameter provider.
     */
    private val trackerConfig = ScreenState.Default().setParamsProvider(AndroidEnvironment(appContext))

    private fun track(event: UseCase) {
        eventTracker.update(trackerConfig, event)
    }

    fun trackVisit() {
        track(UseCase.Visit())
    }

    fun trackSelection() {
        track(UseCase.Selection())
    }

    fun trackPageOpen() {
        track(UseCase.PageOpen())
    }

    fun trackPageClose() {
        track(UseCase.PageClose())
    }

    fun trackUpload() {
        track(UseCase.Upload())
    }

    fun trackError() {
        track(UseCase.Error())
    }

    fun flush() {
        eventTracker.reset()
    }

    fun flushQueue() {
        eventTracker.reset()
    }

    fun trackCancel() {
        track(UseCase.Cancel())
    }

    fun startTracking() {
        eventTracker.select(trackerConfig)
    }

    fun trackShare() {
        track(UseCase.Share())
    }
}
