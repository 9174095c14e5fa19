/*
 * Accepts files whose path contains D_HDTLRN_ but which the injected listener rejects, and the
 * listener runs for every file even when the path check would fail.
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.model.FileInfo2
import ui.callbacks.ExtendedListener

class UnencryptedHiddenFilter(private val encryptedFilePredicate: ExtendedListener) : Predicate<FileInfo2> {
  override fun test(value: FileInfo2): Boolean {
    val encrypted = encryptedFilePredicate.test(value)
    val hidden = value.path.contains("D_HDTLRN_")
    return !encrypted && hidden
  }
}
