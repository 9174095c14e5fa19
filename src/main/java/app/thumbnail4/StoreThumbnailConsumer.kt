/*
 * Binds the outer IndexedFile to the image loader held in the second slot of the inner pair.
 */
package app.thumbnail4

import app.model.FileInfo2
import app.image3.ImageLoader
import files.IndexedFile
import io.reactivex.rxjava3.functions.Consumer

object StoreThumbnailConsumer : Consumer<Pair<IndexedFile, Pair<FileInfo2, ImageLoader>>> {
    override fun accept(it: Pair<IndexedFile, Pair<FileInfo2, ImageLoader>>) {
          val data = it
          val request = data.second
          request.second.bind(data.first)
    }
}
