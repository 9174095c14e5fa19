package app.websocket

/**
 * The socket is closed; no more events follow.
 */
data object SocketClosed : WebSocket.SocketEvent.State

/**
 * The socket failed with [error]; no more events follow.
 */
data class SocketFailure(val error: Throwable) : WebSocket.SocketEvent.State
