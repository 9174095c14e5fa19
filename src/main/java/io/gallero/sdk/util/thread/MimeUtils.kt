/*
 * Returns image/jpeg only for names ending exactly in .jpg; anything else, even .JPG, gives
 * application/pdf.
 */
package io.gallero.sdk.util.thread

object MimeUtils {

    @JvmStatic
    fun getMimeByName(name: String) = if (name.endsWith(".jpg")) "image/jpeg" else "application/pdf"

}
