/*
 * Reports capture-screen analytics through the injected SelectionCallback. startTracking sends an
 * update with a KeepSource use case carrying the edited-documents flag, and stopTracking sends a
 * select. Both send a CaptureScreen state whose params come from an AndroidEnvironment built on
 * the given context.
 */
package app.capture

import android.content.Context
import analytics3.EditedAttributeProvider
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class CaptureSessionTracker(
    private val eventTracker: SelectionCallback<Any, Any>
) {

    /**
     * Отправляет событие с признаком наличия отредактированных документов
     */
    fun startTracking(context: Context, hasEditedDocuments: Boolean) {
        val request = buildRequest(context)
        eventTracker.update(request, UseCase.KeepSource().setParamsProvider(EditedAttributeProvider(hasEditedDocuments)))
    }

    fun stopTracking(context: Context) {
        val request = buildRequest(context)
        eventTracker.select(request)
    }

    /**
     * Builds a new ScreenState on each call, so start and stop never share one request object.
     */
    private fun buildRequest(context: Context): ScreenState {
        val environment = AndroidEnvironment(context)
        return ScreenState.CaptureScreen().setParamsProvider(environment)
    }
}
