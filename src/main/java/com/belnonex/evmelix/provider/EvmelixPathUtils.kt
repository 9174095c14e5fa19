/*
 * Declares path helpers for finding a parent path and recognising the root folder.
 */
package com.belnonex.evmelix.provider

interface EvmelixPathUtils {

    fun getParentPath(path: String): String

    fun isRootFolder(path: String): Boolean
}
