package io.gallero.sdk.docprocessing.compose

import java.io.File

/**
 * Storage a [Composer] uses for its intermediate files.
 */
interface ComposerCache {
    fun getCacheDir(): File

    fun clear()
}
