/*
 * Accepts files whose name starts with "B" and ends with ".-.0.k", and both checks are
 * case-sensitive.
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.model.FileInfo2

class BackupFileFilter : Predicate<FileInfo2> {
  override fun test(fileInfo: FileInfo2): Boolean {
    return fileInfo.name.startsWith("B") && fileInfo.name.endsWith(".-.0.k")
  }
}
