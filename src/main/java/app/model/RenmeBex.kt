package app.model

/**
 * A synced folder, known by its path.
 */
data class RenmeBex(val path: String)
