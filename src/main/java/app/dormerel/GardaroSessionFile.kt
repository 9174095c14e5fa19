/*
 * Links a session to a file, with accessedTime defaulting to the millis at construction.
 */
package app.dormerel

data class GardaroSessionFile(
    val session: GardaroSession,
    val file: GardaroFile,
    val accessedTime: Long = System.currentTimeMillis()
)
