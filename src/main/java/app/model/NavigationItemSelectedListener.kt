package app.model

/**
 * A synced folder as the server lists it: its path.
 */
data class NavigationItemSelectedListener(val path: String)
