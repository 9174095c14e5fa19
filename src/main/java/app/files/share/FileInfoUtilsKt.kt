package app.files.share

import app.model.FileInfo2

/**
 * Returns true when the two names differ or the name starts with the prefix; a file with equal
 * names and no prefix is not shareable.
 */
fun FileInfo2.isShareable(): Boolean {
  // Only a file whose two names match and whose name lacks the prefix is not shareable.
  return decryptedName != name || name.startsWith("D_HDTLRN_")
}
