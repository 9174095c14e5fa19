package docpdf

import java.io.File

/**
 * A directory where composed documents are kept while they are being made, and can be wiped in one
 * call.
 */
interface CacheStorage {
    fun resolveDirectory(): File

    fun clear()
}
