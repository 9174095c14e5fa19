/*
 * Wraps the failure that caused it and exposes the picture Uri through a getter.
 */
package com.belnonex.evmelix.gallero.exception

import android.net.Uri

class ImportPictureException(private val pictureUri: Uri, cause: Throwable) : Exception(cause) {

    fun getPictureUri(): Uri {
        return pictureUri
    }
}
