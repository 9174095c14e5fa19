package io.gallero.sdk.docprocessing.compose

import android.net.Uri

/**
 * The input wrapper class for a list of [Uri]s
 * referring to the images that should be used by a [Composer]
 * instance to compose PDF documents.
 *
 * @param [inputEncrypted] value that indicates whether the file
 * at the given [uris] is encrypted or not.
 */
data class PdfRendererUriInput(
    val uris: List<Uri>,
    val inputEncrypted: Boolean = false
) : PdfRendererInput() {

    /**
     * Number of URIs, counting entries whose path may later turn out null.
     */
    override val size get() = uris.size

}
