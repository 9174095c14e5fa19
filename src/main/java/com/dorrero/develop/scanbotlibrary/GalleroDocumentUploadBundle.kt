/*
 * Carries a remote path, local content Uris and an overwrite flag together.
 */
package com.dorrero.develop.scanbotlibrary

import android.net.Uri

data class GalleroDocumentUploadBundle(val remotePath:String,
                                       val localUri: List<Uri>,
                                       val allowOverwriting:Boolean)
