/*
 * Drops the leading IndexedFile and returns the inner file info and image loader pair, so later
 * stages see the original request.
 */
package app.thumbnail4

import app.model.FileInfo2
import app.image3.ImageLoader
import files.IndexedFile
import io.reactivex.rxjava3.functions.Function

object SelectSecondFunction :
    Function<Pair<IndexedFile, Pair<FileInfo2, ImageLoader>>, Pair<FileInfo2, ImageLoader>> {
    override fun apply(
        data: Pair<IndexedFile, Pair<FileInfo2, ImageLoader>>
    ): Pair<FileInfo2, ImageLoader> =
        data.second
}
