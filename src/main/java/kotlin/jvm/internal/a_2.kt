/*
 * Returns the context's no-backup files directory, a location Android excludes from automatic
 * backup.
 */
package kotlin.jvm.internal

import android.content.Context

import java.io.File

object a_2 {
    fun a(context: Context): File {
        return context.noBackupFilesDir
    }
}
