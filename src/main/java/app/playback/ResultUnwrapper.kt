package app.playback

import app.log.Log2

/**
 * Gives the value of a Result, or null after logging its failure under the caller's tag.
 */
object ResultUnwrapper {
  fun <T> unwrap(result: Result<T>, tag: String): T? =
    result.getOrElse { error ->
      Log2.errorWithException(tag, error)
      null
    }
}
