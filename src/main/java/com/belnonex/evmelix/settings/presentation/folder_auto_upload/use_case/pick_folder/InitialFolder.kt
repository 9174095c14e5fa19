/*
 * Holds two external-storage tree URIs, and each can be turned into a document URI for starting a
 * folder picker.
 */
package com.belnonex.evmelix.settings.presentation.folder_auto_upload.use_case.pick_folder

import android.net.Uri
import android.provider.DocumentsContract

enum class InitialFolder (private val uri: Uri) {
    DCIM(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM")),
    ROOT(Uri.parse("content://com.android.externalstorage.documents/tree/primary%3A"))
    ;

    /**
     * This is recomputed on each read by combining the tree URI with that tree's own document ID.
     */
    val docProviderUri: Uri
        get() = DocumentsContract.buildDocumentUriUsingTree(uri, DocumentsContract.getTreeDocumentId(uri))
}
