/*
 * Accepts a file if it is flagged hidden, or else if its path passes HiddenDataPathFilter, so the
 * path check runs only for files not flagged hidden.
 */
package app.encrypt.filter

import app.model.FileInfo2
import ui.callbacks.ExtendedListener

class HiddenPathPredicate : ExtendedListener {
  private val encryptedFilePredicate = HiddenDataPathFilter()

  override fun test(fileInfo: FileInfo2): Boolean {
    return fileInfo.isHidden || encryptedFilePredicate.test(fileInfo.path)
  }
}
