/*
 * Makes a File for a child document by joining the parent document ID and display name with the
 * separator. That ID is then expanded to a local path through DocumentIdBuilder.
 */
package app.documentprovider

import app.di7.SegmentedPath
import app.lifecycle2.Transformer
import settings.keys.PathProvider
import java.io.File

class DocumentRefToFile(
    private val toLocalFilePath: DocumentIdBuilder
) : Transformer<SegmentedPath, File> {

    override fun transform(from: SegmentedPath) = File(
        toLocalFilePath.transform(
            "${from.parentDocumentId}${PathProvider.SEPARATOR}${from.displayName}"
        )
    )

}
