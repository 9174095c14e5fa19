/*
 * Converts a file-scheme Uri to a File, throwing IllegalArgumentException otherwise.
 */
package app.uri

import android.net.Uri
import java.io.File

fun Uri.toFile(): File {
    require(scheme == "file") { "Uri lacks 'file' scheme: $this" }
    return File(this.path ?: throw IllegalArgumentException("Uri path is null: $this"))
}
