/*
 * Reports the user's consent choice to an event tracker. Two screen-state events are built once,
 * each with an Android environment as params provider. Accept selects the accept event. Dismiss
 * and deny both select the deny event and then update it, and the use case passed to update is all
 * that tells them apart.
 */
package app.auth3

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import app.webview.ConsentListener
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class ConsentManager(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>
) : ConsentListener {

    private val acceptConsent = ScreenState.AcceptConsent().setParamsProvider(AndroidEnvironment(context))
    private val denyConsent = ScreenState.DenyConsent().setParamsProvider(AndroidEnvironment(context))

    override fun accept() {
        eventTracker.select(acceptConsent)
    }

    override fun dismiss() {
        eventTracker.select(denyConsent)
        eventTracker.update(denyConsent, UseCase.Dismiss())
    }

    override fun deny() {
        eventTracker.select(denyConsent)
        eventTracker.update(denyConsent, UseCase.Deny())
    }
}
