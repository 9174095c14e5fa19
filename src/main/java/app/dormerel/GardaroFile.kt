/*
 * Holds a file id with its access token and the token's lifetime.
 */
package app.dormerel

data class GardaroFile(
    val fileId: String,
    val tokenTimeToLive: Long,
    val accessToken: String
)
