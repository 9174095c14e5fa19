/*
 * Holds a path with a nullable Uri; equality and hashing use both.
 */
package app.localfile

import android.net.Uri

data class LocalFile(
    val path: String,
    val uri: Uri?
)
