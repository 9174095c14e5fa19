package docpdf

import android.content.Context
import java.io.File

/**
 * Keeps composer output under the app cache directory, so it can be wiped in one call.
 */
class CacheComposerStorage(private val context: Context) : CacheStorage {

    /**
     * @return The composer directory inside the cache directory
     */
    override fun resolveDirectory(): File = context.cacheDir.resolve("composer")

    /**
     * Delete the composer directory with its contents
     */
    override fun clear() {
        // Removes the directory and everything in it; a missing directory is not an error.
        resolveDirectory().deleteRecursively()
    }

    companion object

}
