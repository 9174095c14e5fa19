package com.belnonex.evmelix.gallero.exception

/**
 * Exception with no message that holds a list of paths, which its getter returns as given.
 */
class OverwriteFilesException(private val overwritePaths: List<String>) : Exception() {

    fun getOverwritePaths(): List<String> {
        return overwritePaths
    }
}
