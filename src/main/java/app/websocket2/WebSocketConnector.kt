/*
 * Opens an OkHttp WebSocket for a fixed request. It routes the socket's events to the callback
 * through a listener adapter and returns a sender that wraps the live socket.
 */
package app.websocket2

import app.websocket.SocketConnector
import app.websocket.SocketSender
import app.websocket.WebSocket.SocketEvent
import okhttp3.OkHttpClient
import okhttp3.Request

internal class WebSocketConnector(
    private val request: Request,
    private val client: OkHttpClient
) : SocketConnector {
    override fun connect(callback: (SocketEvent) -> Unit): SocketSender = WebSocketSender(
        client.newWebSocket(request, WebSocketListenerAdapter(callback))
    )
}
