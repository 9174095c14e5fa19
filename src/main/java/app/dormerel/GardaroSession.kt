/*
 * Records a session id, a private user id and whether it is current.
 */
package app.dormerel

data class GardaroSession(
    val sessionId: Int,
    private val userId: String,
    val isCurrentSession: Boolean
)
