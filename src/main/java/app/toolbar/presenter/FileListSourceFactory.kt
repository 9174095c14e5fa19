/*
 * Maps each browse section to a toolbar presenter that pairs the shared event tracker with a
 * screen state. Folder, search and shares all get a file-list state, and only favorites gets its
 * own state.
 */
package app.toolbar.presenter

import android.content.Context
import app.analytics4.ScreenState
import app.model.BrowseSection
import query.attributes.AndroidEnvironment
import ui.callback.SelectionCallback

class FileListSourceFactory(
    private val context: Context,
    private val eventTracker: SelectionCallback<Any, Any>
) : ToolbarPresenterFactory {

    override fun create(sourceMode: BrowseSection): ToolbarPresenter =
        when (sourceMode) {
            BrowseSection.FOLDER -> createSource(ScreenState.FileList())
            BrowseSection.SEARCH -> createSource(ScreenState.FileList())
            BrowseSection.FAVORITES -> createSource(ScreenState.Favorites())
            BrowseSection.SHARES -> createSource(ScreenState.FileList())
        }

    /**
     * Each call builds a new presenter and screen state, and gives the state an environment made
     * from the held context.
     */
    private fun createSource(screenState: ScreenState): ToolbarPresenter = ToolbarPresenterImpl(
        eventTracker,
        screenState.setParamsProvider(AndroidEnvironment(context))
    )
}
