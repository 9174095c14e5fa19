package search

import java.io.Serializable

/**
 * Serializable so a source can travel in intents or saved state.
 */
data class Source(
        val type: SourceType,
        val path: String
) : Serializable {

    enum class SourceType {
        FILES, TEAM_FOLDER
    }
}
