/*
 * Sends text messages over an OkHttp WebSocket and closes the socket with a normal closure.
 */
package app.websocket2

import app.websocket.SocketSender
import okhttp3.WebSocket

internal class WebSocketSender(private val webSocket: WebSocket) : SocketSender {
    override fun send(message: String) {
        webSocket.send(message)
    }

    override fun close() {
        // 1000 is the standard normal-closure code, and no reason text is sent.
        webSocket.close(1000, null)
    }
}
