/*
 * Reports lifecycle start and stop as UseCase events through the injected SelectionCallback, each
 * paired with the ScreenState that trackingPage returns from setParamsProvider. JvmOverloads lets
 * Java callers omit trackingPage, which then defaults to ScreenState.DefaultScreen.
 */
package app.lifecycle3

import app.analytics4.ScreenState
import app.analytics4.UseCase
import android.content.Context
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

internal class AnalyticsTracker @JvmOverloads constructor(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>,
    private val trackingPage: ScreenState = ScreenState.DefaultScreen()
) : LifecycleCallbacks {

    /**
     * This runs on every track call, so each event gets a new AndroidEnvironment over the stored
     * context.
     */
    private fun createTrackingPage(context: Context): ScreenState =
        trackingPage.setParamsProvider(AndroidEnvironment(context))

    private fun track(event: UseCase) {
        eventTracker.update(
            createTrackingPage(context),
            event
        )
    }

    override fun start() {
        track(
            event = UseCase.LifecycleStarted()
        )
    }

    override fun stop() {
        track(
            event = UseCase.LifecycleStopped()
        )
    }
}
