package app.select

import app.model.FileInfo2
import toolbar.items.ActionType

/**
 * An action picked from a search result's menu, with the file it applies to.
 */
data class SearchContentEvent(
    val entity: FileInfo2,
    val action: ActionType,
)
