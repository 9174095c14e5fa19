/*
 * Serializable bundle of a file, its sort type and its browse section.
 */
package app.model

import app.sort.SortType
import java.io.Serializable

data class OpenFileConfig(
    val fileInfo: FileInfo2,
    val sortType: SortType,
    val sourceMode: BrowseSection,
): Serializable
