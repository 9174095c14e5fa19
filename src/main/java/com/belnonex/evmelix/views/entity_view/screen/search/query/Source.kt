/*
 * A searchable location: one of two kinds plus a path, Serializable.
 */
package com.belnonex.evmelix.views.entity_view.screen.search.query

import java.io.Serializable

data class Source(val type: Type, val path: String) : Serializable {

    enum class Type {
        FILES,
        TEAM_FOLDER;
    }
}
