/*
 * Accepts paths that contain D_HDTLRN_ anywhere, not only in the file name, and end in ".c" or
 * ".0.d".
 */
package app.encrypt.filter

import app.filter7.ConfigProvider

class HiddenDataPathFilter : ConfigProvider {
  override fun test(path: String): Boolean {
    val hidden = path.contains("D_HDTLRN_")
    val endings = path.endsWith(".c") || path.endsWith(".0.d")
    return hidden && endings
  }
}
