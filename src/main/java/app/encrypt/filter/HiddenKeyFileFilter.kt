/*
 * Accepts files whose full path contains D_HDTLRN_ anywhere and ends with ".n", ".-.0.k" or
 * ".0.k", with all checks case-sensitive.
 */
package app.encrypt.filter

import app.model.FileInfo2
import ui.callbacks.ExtendedCallback

class HiddenKeyFileFilter : ExtendedCallback {
  override fun test(fileInfo: FileInfo2): Boolean {
    return fileInfo.path.contains("D_HDTLRN_") && (
      fileInfo.path.endsWith(".n") ||
        fileInfo.path.endsWith(".-.0.k") ||
        fileInfo.path.endsWith(".0.k")
      )
  }
}
