/*
 * Reduces the path to its file name with PathUtils, then accepts names with the D_HDTLRN_ prefix
 * and a ".c" ending.
 */
package app.encrypt.filter

import app.filter4.Predicate
import app.util3.PathUtils

class HiddenCacheNameFilter : Predicate<String> {
  override fun test(path: String): Boolean {
    val fileName = PathUtils.fileName(path)
    return fileName.startsWith("D_HDTLRN_") && fileName.endsWith(".c")
  }
}
