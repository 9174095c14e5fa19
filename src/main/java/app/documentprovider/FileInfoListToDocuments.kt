/*
 * Maps each FileInfo2 to a DocumentProjection through FileInfoToDocumentInfo, keeping the list's
 * order and size.
 */
package app.documentprovider

import app.filepicker2.DocumentProjection
import app.lifecycle2.Transformer
import app.model.FileInfo2

class FileInfoListToDocuments(
    private val fileInfoToDocumentProjection: FileInfoToDocumentInfo
) : Transformer<List<FileInfo2>, List<DocumentProjection>> {

    override fun transform(from: List<FileInfo2>) = from.map(fileInfoToDocumentProjection::transform)

}
