package io.gallero.sdk.docprocessing.compose

import android.content.Context

import java.io.File

import kotlin.io.deleteRecursively
import kotlin.io.resolve

/**
 * A composer cache implementation which is using the app context to provide some internal storage for files.
 */
internal class InternalComposerCache(
    private val context: Context

) : ComposerCache {

    /**
     * Returns a "composer" subfolder of the app cache dir; the folder is not created here, so
     * callers must create it before writing.
     */
    override fun getCacheDir(): File {
        return context.cacheDir.resolve(CACHE_DIR_NAME)
    }

    /**
     * Deletes the whole subfolder and its contents; a missing folder is simply left as is.
     */
    override fun clear() {
        getCacheDir().deleteRecursively()
    }


    companion object {

        private const val CACHE_DIR_NAME = "composer"

    }

}
