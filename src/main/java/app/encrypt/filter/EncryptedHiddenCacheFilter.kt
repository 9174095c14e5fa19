/*
 * Accepts encrypted files whose final path name passes HiddenCacheNameFilter, and the name check
 * runs only once the encrypted flag is set.
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.model.FileInfo2

class EncryptedHiddenCacheFilter : Predicate<FileInfo2> {
  private val hiddenCachePredicate = HiddenCacheNameFilter()
  override fun test(fileInfo: FileInfo2): Boolean {
    val encrypted = fileInfo.isEncrypted
    return encrypted && hiddenCachePredicate.test(fileInfo.path)
  }
}
