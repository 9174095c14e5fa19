package app.websocket

/**
 * Opens a socket whose events go to the callback and returns the end used to send and close.
 */
interface SocketConnector {
    fun connect(callback: (WebSocket.SocketEvent) -> Unit): SocketSender
}
