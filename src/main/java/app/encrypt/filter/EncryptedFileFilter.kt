/*
 * Accepts a file only when it is flagged encrypted and the injected listener also accepts it, so
 * the listener is never asked about unencrypted files.
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.model.FileInfo2
import ui.callbacks.ExtendedListener

class EncryptedFileFilter(private val encryptedFilePredicate: ExtendedListener) : Predicate<FileInfo2> {
  override fun test(fileInfo: FileInfo2): Boolean {
    return fileInfo.isEncrypted && encryptedFilePredicate.test(fileInfo)
  }
}
