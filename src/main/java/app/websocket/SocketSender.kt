package app.websocket

/**
 * The sending end of an open socket.
 */
interface SocketSender {
    fun send(message: String)

    fun close()
}
