/*
 * Holds one auto-upload source folder as a cacheable value and parses its URI string on demand
 * into a Uri or a DocumentFile.
 */
package com.belnonex.evmelix.loading.auto_upload

import android.content.Context
import android.net.Uri

import androidx.documentfile.provider.DocumentFile

import com.belnonex.evmelix.cache.CacheableDTO

data class AutoUploadSourceFolder(
        val folderUri: String,
        val folderName: String,
        val selectionDate: Long,
        val isAutoUploadable: Boolean): CacheableDTO {

   /**
    * Identity is the URI alone; name, date and flag are ignored.
    */
   override  fun getUniqueId() = folderUri

    fun toDocumentFile(context: Context): DocumentFile? =
            DocumentFile.fromTreeUri(context, Uri.parse(folderUri))

    fun toUri(): Uri = Uri.parse(folderUri)
}
