/*
 * Identifies a search location by type and path; Serializable.
 */
package search

import java.io.Serializable

data class Source(
        val type: Type,
        val path: String
) : Serializable {

    enum class Type {
        FILES, TEAM_FOLDER
    }
}
