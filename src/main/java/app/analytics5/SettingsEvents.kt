/*
 * Turns thumbnail-view calls into tracker events for the settings screen. Each call creates a new
 * SettingsScreen state with a fresh AndroidEnvironment from the context and passes it to
 * eventTracker. Grid, scroll, selection, zoom, loading and placeholder calls each go through
 * update with a single UseCase, while refresh goes through select. Nothing is counted or
 * remembered here, so repeated zoomIn calls send separate events.
 */
package app.analytics5

import android.content.Context
import app.analytics4.ScreenState
import app.analytics4.UseCase
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback
import views2.ThumbnailView

class SettingsEvents(
    private val context: Context,
    private val eventTracker: SelectionCallback<ScreenState, UseCase>
) : ThumbnailView {
    private fun createStorage(): AndroidEnvironment {
        return AndroidEnvironment(context)
    }

    private fun createRequest(): ScreenState {
        return ScreenState.SettingsScreen().setParamsProvider(createStorage())
    }

    override fun showGrid() {
        eventTracker.update(createRequest(), UseCase.ShowGrid())
    }

    override fun hideGrid() {
        eventTracker.update(createRequest(), UseCase.HideGrid())
    }

    override fun scrollToStart() {
        eventTracker.update(createRequest(), UseCase.ScrollToStart())
    }

    override fun scrollToEnd() {
        eventTracker.update(createRequest(), UseCase.ScrollToEnd())
    }

    override fun selectNext() {
        eventTracker.update(createRequest(), UseCase.SelectNext())
    }

    override fun selectPrevious() {
        eventTracker.update(createRequest(), UseCase.SelectPrevious())
    }

    /**
     * Reloading is recorded as UseCase.ThumbnailAction.
     */
    override fun reloadThumbnails() {
        eventTracker.update(createRequest(), UseCase.ThumbnailAction())
    }

    /**
     * Sends the screen through select with no UseCase.
     */
    override fun refresh() {
        eventTracker.select(createRequest())
    }

    /**
     * Clearing thumbnails is recorded as UseCase.Clear.
     */
    override fun clearThumbnails() {
        eventTracker.update(createRequest(), UseCase.Clear())
    }

    /**
     * Showing the loading state is recorded as UseCase.ShowResults, while hiding it has its own
     * HideLoading case.
     */
    override fun showLoading() {
        eventTracker.update(createRequest(), UseCase.ShowResults())
    }

    override fun hideLoading() {
        eventTracker.update(createRequest(), UseCase.HideLoading())
    }

    override fun showPlaceholder() {
        eventTracker.update(createRequest(), UseCase.ShowPlaceholder())
    }

    override fun hidePlaceholder() {
        eventTracker.update(createRequest(), UseCase.HidePlaceholder())
    }

    override fun resetZoom() {
        eventTracker.update(createRequest(), UseCase.ResetZoom())
    }

    override fun zoomIn() {
        eventTracker.update(createRequest(), UseCase.ZoomIn())
    }

    override fun zoomOut() {
        eventTracker.update(createRequest(), UseCase.ZoomOut())
    }

    override fun fitToWidth() {
        eventTracker.update(createRequest(), UseCase.FitToWidth())
    }
}
