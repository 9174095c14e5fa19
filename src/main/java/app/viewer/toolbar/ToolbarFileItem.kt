/*
 * Wraps one file as a FileListView: the item list is that file alone, getCount returns its
 * position, the title is its parent directory path, and loading or item updates do nothing.
 */
package app.viewer.toolbar

import app.files.ui2.FileListView
import app.model.FileInfo2
import app.result.Result
import app.util3.PathUtils

class ToolbarFileItem(private val fileInfo: FileInfo2, private val position: Int) : FileListView {
  override fun getItems2(): List<FileInfo2> = listOf(fileInfo)
  override fun getCount(): Int = position
  override fun getTitle(): String = PathUtils.getParentDirPath(fileInfo.path)
  override fun getSortOrder(): Result<Any> = Result.absent()

  override fun showLoading() {}
  override fun hideLoading() {}
  override fun setItems(fileInfos: List<FileInfo2>) {}
}
