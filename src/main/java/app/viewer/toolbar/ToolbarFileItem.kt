package app.viewer.toolbar

import app.files.ui2.FileListView
import app.model.FileInfo2
import app.util.Result
import app.util3.PathUtils

class ToolbarFileItem(private val fileInfo: FileInfo2, private val position: Int) : FileListView {
  override val items2: List<FileInfo2> get() = listOf(fileInfo)
  /**
   * Exposes the viewer position as the count.
   */
  override val count: Int get() = position
  override val title: String get() = PathUtils.getParentDirPath(fileInfo.path)
  override val sortOrder: Result<Any> get() = Result.absent()

  /**
   * Loading and item updates do nothing, because this view only describes one file for the action
   * presenter.
   */
  override fun showLoading() {}
  override fun hideLoading() {}
  override fun setItems(fileInfos: List<FileInfo2>) {}
}
