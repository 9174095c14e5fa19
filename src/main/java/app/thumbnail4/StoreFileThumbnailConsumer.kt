package app.thumbnail4

import app.image3.ImageLoader as ImageResourceTarget
import files.IndexedFile
import io.reactivex.rxjava3.functions.Consumer

/**
 * Binds the image resource found after a thumbnail load to its target.
 */
object StoreFileThumbnailConsumer : Consumer<Pair<ImageResourceTarget, IndexedFile>> {
    override fun accept(it: Pair<ImageResourceTarget, IndexedFile>) {
          val target = it.first
          target.bind(it.second)
    }
}
