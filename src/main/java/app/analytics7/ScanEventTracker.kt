/*
 * Reports widget lifecycle events and widget button clicks to the injected SelectionCallback. Each
 * handler builds a new widget ScreenState tied to an AndroidEnvironment for the given context,
 * then passes it with the use case for that event.
 */
package app.analytics7

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.widget.events.WidgetButton
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class ScanEventTracker(private val eventTracker: SelectionCallback<Any, Any>) : AppLifecycleListener {

    /**
     * A new state is built on every call, so no screen state is shared or kept between events.
     */
    private fun createRequest(context: Context): ScreenState = ScreenState.WidgetScreen()
        .setParamsProvider(AndroidEnvironment(context))

    override fun onCreate(context: Context) {
        eventTracker.update(createRequest(context), UseCase.WidgetCreated())
    }

    override fun onResume(context: Context) {
        eventTracker.update(createRequest(context), UseCase.WidgetResumed())
    }

    override fun onConfigure(context: Context, buttonClick: WidgetButton) {
        // This `when` is an expression with no else branch, so it must cover every WidgetButton
        // value, and adding a button fails to compile until it is mapped here.
        val useCase = when (buttonClick) {
            WidgetButton.AppOpen -> UseCase.WidgetAppOpenClicked()
            WidgetButton.Search -> UseCase.WidgetSearchClicked()
            WidgetButton.Scan -> UseCase.ElbeTixClicked()
            WidgetButton.Upload -> UseCase.WidgetUploadClicked()
            WidgetButton.Share -> UseCase.WidgetShareClicked()
        }

        eventTracker.update(createRequest(context), useCase)
    }
}
