/*
 * Reports search-view calls on the share screen to eventTracker, each with a new ShareScreen state
 * holding an AndroidEnvironment built from the context.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.SearchView

class ShareEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : SearchView {
    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.ShareScreen().setParamsProvider(createStorage())
    }

    /**
     * Refresh goes through select with no UseCase; the other calls go through update.
     */
    override fun refresh() {
        eventTracker.select(createRequest())
    }

    override fun clearQuery() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

    override fun showResults() {
        eventTracker.update(createRequest(), UseCase.ShowResults())
    }

    override fun hideKeyboard() {
        eventTracker.update(createRequest(), UseCase.HideKeyboard())
    }

    /**
     * Closing search and hiding the keyboard are separate events; neither call sends the other.
     */
    override fun onSearchClosed() {
        eventTracker.update(createRequest(), UseCase.SearchClosed())
    }

}
