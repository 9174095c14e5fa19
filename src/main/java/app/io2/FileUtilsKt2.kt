/*
 * Deletes a file or a directory tree depth-first and returns false at the first entry that cannot
 * be deleted.
 */
package app.io2

import java.io.File

fun File.deleteRecursively(): Boolean {

    if (this.exists() && this.isDirectory) {
        val children = this.list() ?: return delete()

        for (child in children) {
            if (!File(this, child).deleteRecursively()) {
                return false
            }
        }
    }

    return delete()
}
