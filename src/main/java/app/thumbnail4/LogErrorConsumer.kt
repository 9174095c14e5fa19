/*
 * Logs any stream error with its exception, tagged with ThumbnailLoader's simple name.
 */
package app.thumbnail4

import app.log.Log2
import io.reactivex.rxjava3.functions.Consumer

object LogErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable) {
          Log2.errorWithException(ThumbnailLoader::class.java.simpleName, error)
    }
}
