package com.belnonex.evmelix.core.utils.kotlin.extension

import java.io.File

/**
 * Deletes the file when it is there; returns false only when an existing file could not be
 * deleted.
 */
fun File.deleteIfExists(): Boolean = !exists() || delete()

/**
 * Creates the folders above the file that are missing; true when they exist afterwards.
 */
fun File.makeParentDirsIfNotExists(): Boolean {
    val parent = parentFile ?: return true
    return parent.exists() || parent.mkdirs()
}
