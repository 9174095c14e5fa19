/*
 * A value type for a chosen source folder: its URI string, name, selection time and auto-upload
 * flag. The URI doubles as the supplied value and is parsed on each conversion call.
 */
package app.domain.repository

import android.content.Context
import android.net.Uri
import app.cache6.ValueSupplier
import androidx.documentfile.provider.DocumentFile

data class AutoUploadSourceFolder(
  val folderUri: String,
  val folderName: String,
  val selectionDate: Long,
  val isAutoUploadable: Boolean
) : ValueSupplier {

  override fun getValue(): String = folderUri

  /**
   * The !! throws a NullPointerException if fromTreeUri returns null.
   */
  fun toDocumentFile(context: Context): DocumentFile =
    DocumentFile.fromTreeUri(context, Uri.parse(folderUri))!!

  fun toUri(): Uri = Uri.parse(folderUri)
}
