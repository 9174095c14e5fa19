/*
 * Produces one image file name per page. It strips a trailing matching extension from the base
 * name and then adds it back.
 */
package app.export.naming

import app.di.core.PictureRepository2
import app.image4.ImageFormat2

class ImageFileNamer(private val repository: PictureRepository2) {

    fun buildImageFileNames(baseFileName: String, imageFormat: ImageFormat2, pageCount: Int): List<String> {
        return List(pageCount) { index ->
            val extension = imageFormat.getExtension()
            val fileWithoutExtension = baseFileName.removeExtension(extension)
            // Numbering starts at 1 and is added only when there is more than one page. If
            // getExtension returns jpg, base "scan.jpg" with 3 pages gives scan1.jpg, scan2.jpg
            // and scan3.jpg, and with 1 page gives scan.jpg. A pageCount of 0 gives an empty list.
            if (pageCount > 1) "$fileWithoutExtension${index + 1}.$extension"
            else "$fileWithoutExtension.$extension"
        }
    }

    private fun String.removeExtension(extension: String): String =
        if (endsWith(".$extension")) cutExtension(extension) else this

    private fun String.cutExtension(extension: String): String =
        substring(0, indexOf(".$extension"))
}
