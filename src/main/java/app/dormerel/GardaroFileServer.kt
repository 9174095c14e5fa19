/*
 * Pairs a file with the server entry it belongs to.
 */
package app.dormerel

data class GardaroFileServer(
    val file: GardaroFile,
    val server: GardaroServer
)
