/*
 * Reports navigation calls on the login screen to eventTracker. Each call carries a new
 * LoginScreen state with an AndroidEnvironment from the context; drawer calls go through update
 * and refresh goes through select.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.NavigationView2

class LoginEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : NavigationView2 {
    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.LoginScreen().setParamsProvider(createStorage())
    }

    override fun openDrawer() {
        eventTracker.update(createRequest(), UseCase.OpenDrawer())
    }

    override fun refresh() {
        eventTracker.select(createRequest())
    }

    /**
     * Closing the drawer is sent as UseCase.Clear.
     */
    override fun closeDrawer() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

}
