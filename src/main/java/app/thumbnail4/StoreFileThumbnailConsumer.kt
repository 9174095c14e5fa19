/*
 * Binds the IndexedFile to its image loader. The pair holds the loader first and the file second.
 */
package app.thumbnail4

import app.image3.ImageLoader
import files.IndexedFile
import io.reactivex.rxjava3.functions.Consumer

object StoreFileThumbnailConsumer : Consumer<Pair<ImageLoader, IndexedFile>> {
    override fun accept(it: Pair<ImageLoader, IndexedFile>) {
          val target = it.first
          target.bind(it.second)
    }
}
