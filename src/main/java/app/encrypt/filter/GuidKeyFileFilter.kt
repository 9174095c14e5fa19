/*
 * Accepts files whose name begins with the fixed braced identifier plus a dot and ends with
 * ".0.k".
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.model.FileInfo2

class GuidKeyFileFilter : Predicate<FileInfo2> {
  override fun test(fileInfo: FileInfo2): Boolean {
    return fileInfo.name.startsWith("{B72CB30E-D9C5-4475-8BD2-664E03A5DF62}.") && fileInfo.name.endsWith(".0.k")
  }
}
