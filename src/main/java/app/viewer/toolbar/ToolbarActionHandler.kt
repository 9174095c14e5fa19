/*
 * Connects a viewer toolbar to file actions: slideshow, cast and rotate items become ViewerAction
 * events, and every other item goes to a lazily created FileActionController. attach and detach
 * register and clear the click listener and take the controller through its lifecycle steps in
 * reverse order of each other. Every clicked item is tracked before it is dispatched, and showFile
 * hands the controller the file the actions apply to.
 */
package app.viewer.toolbar

import app.fileactions.FileActionHandler
import app.files.model.ViewerViewModel
import app.files.ui2.FileActionController
import app.files.ui2.FileListView
import localization.BaseSpyableActivity
import app.model.FileInfo2
import app.toolbar2.ToolbarListener
import toolbar.items.ActionType
import toolbar.items.BackupEvent
import com.belnonex.evmelix.api.bll.file.image.rotate.RotateDirection

class ToolbarActionHandler(
  private val activity: BaseSpyableActivity,
  private val eventTracker: FileActionHandler,
  private val onEvent: (ViewerViewModel.ViewerAction) -> Unit,
) {
  /**
   * Created on first access, which showFile, attach or detach can each trigger, and reused after
   * that.
   */
  private val lazyPresenter = lazy {
    FileActionController(activity, eventTracker.trackingContext)
  }
  private val presenter: FileActionController
    get() = lazyPresenter.value

  fun showFile(fileInfo: FileInfo2, position: Int) {
    val item = createItem(fileInfo, position)
    presenter.setCabListener(item)
  }

  fun attach(toolbarView: ToolbarListener) {
    presenter.resumeLifecycle()
    presenter.subscribeActions()
    presenter.attachPresenter()
    toolbarView.setToolbarItemClickListener { handleToolbarItem(it) }
  }

  fun detach(toolbarView: ToolbarListener) {
    // The listener is cleared before teardown so that no click can reach the controller while it
    // detaches.
    toolbarView.setToolbarItemClickListener(null)
    presenter.detachPresenter()
    presenter.cancelUpdates()
    presenter.pauseLifecycle()
  }

  private fun handleToolbarItem(event: BackupEvent): Boolean {
    eventTracker.trackMenuItem(event)
    return when (event.actionType) {
      ActionType.SLIDESHOW -> {
        onEvent(ViewerViewModel.ViewerAction.SlideshowClicked)
        true
      }
      ActionType.CHROMECAST -> {
        onEvent(ViewerViewModel.ViewerAction.ChromeCastClicked)
        true
      }
      ActionType.ROTATE_LEFT -> {
        onEvent(ViewerViewModel.ViewerAction.RotateCurrentItem(RotateDirection.ROTATE_LEFT))
        true
      }
      ActionType.ROTATE_RIGHT -> {
        onEvent(ViewerViewModel.ViewerAction.RotateCurrentItem(RotateDirection.ROTATE_RIGHT))
        true
      }
      else -> presenter.performActionFromMenu(event)
    }
  }

  private fun createItem(fileInfo: FileInfo2, position: Int): FileListView {
    val item = ToolbarFileItem(fileInfo, position)
    return item
  }
}
