/*
 * Reports service start and stop to the injected callback, both times passing the same ScreenState
 * but a different use case.
 */
package analytics4

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class AnalyticsEventSender(
    private val eventTracker: SelectionCallback<Any, Any>,
    context: Context,
) : ServiceListener {

    /**
     * Built once with the Android environment, so every start and stop report shares this one
     * state object.
     */
    private val tracker: ScreenState =
        ScreenState.ScreenStateVariant52().withEnvironment(AndroidEnvironment(context))

    override fun onStart() {
        eventTracker.update(tracker, UseCase.UseCaseVariant203())
    }

    override fun onStop() {
        eventTracker.update(tracker, UseCase.UseCaseVariant113())
    }
}
