/*
 * Maps reader-view calls to tracker events for the profile screen, building a new ProfileScreen
 * state with a fresh AndroidEnvironment for each call. Every call except refresh goes through
 * update with one UseCase, while refresh goes through select alone. Nothing is stored between
 * calls, so paired calls such as nextPage and previousPage need no set order.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.ReaderView

class ProfileEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : ReaderView {
    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.ProfileScreen().setParamsProvider(createStorage())
    }

    override fun showPageNumber() {
        eventTracker.update(createRequest(), UseCase.ShowPageNumber())
    }

    override fun hidePageNumber() {
        eventTracker.update(createRequest(), UseCase.HidePageNumber())
    }

    override fun nextPage() {
        eventTracker.update(createRequest(), UseCase.NextPage())
    }

    override fun previousPage() {
        eventTracker.update(createRequest(), UseCase.PreviousPage())
    }

    /**
     * The only method here that calls select, and the only one that sends no UseCase.
     */
    override fun refresh() {
        eventTracker.select(createRequest())
    }

    override fun clearPage() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

    /**
     * Showing a page is recorded as UseCase.ShowResults.
     */
    override fun showPage() {
        eventTracker.update(createRequest(), UseCase.ShowResults())
    }

    /**
     * Scroll on and off are recorded as UseCase.ShowToolbar and UseCase.UndoLastEdit, so reports
     * read them under those names.
     */
    override fun enableScroll() {
        eventTracker.update(createRequest(), UseCase.ShowToolbar())
    }

    override fun disableScroll() {
        eventTracker.update(createRequest(), UseCase.UndoLastEdit())
    }

    override fun lockOrientation() {
        eventTracker.update(createRequest(), UseCase.LockOrientation())
    }

    override fun unlockOrientation() {
        eventTracker.update(createRequest(), UseCase.UnlockOrientation())
    }

    override fun showProgress() {
        eventTracker.update(createRequest(), UseCase.ShowProgress())
    }

    override fun hideProgress() {
        eventTracker.update(createRequest(), UseCase.HideProgress())
    }
}
