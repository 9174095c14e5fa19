package app.net.headers

import okhttp3.Headers
import okio.BufferedSource

/**
 * Reads a set of HTTP headers from a [BufferedSource].
 */
class HeadersReader(private val source: BufferedSource) {
  /**
   * Shared across all lines read, so the whole header block together is capped at 256 KiB.
   */
  private var limit = HEADER_LIMIT.toLong()

  /** Returns the [Headers] of the stream. */
  fun readHeaders(): Headers {
    val result = Headers.Builder()
    while (true) {
      val line = readLine()
      // An empty line ends the header block.
      if (line.length == 0) {
        break
      }
      result.add(line)
    }
    return result.build()
  }

  /**
   * Reads a single line from [source] and deducts its length from the remaining limit.
   */
  fun readLine(): String {
    val line = source.readUtf8LineStrict(limit)
    // Each line's length is subtracted, so later reads may consume less.
    limit -= line.length.toLong()
    return line
  }

  companion object {
    private const val HEADER_LIMIT = 256 * 1024
  }
}
