/*
 * Builds a CopyMoveHandler per Config of copy mode, request key and silence.
 */
package app.copymove2

interface CopyMoveHandlerFactory {
    fun createHandler(config: Config): CopyMoveHandler

    data class Config(
        val copyMode: Boolean,
        val requestKey: String,
        val silent: Boolean
    )
}
