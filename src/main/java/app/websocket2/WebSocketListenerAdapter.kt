/*
 * Translates OkHttp WebSocket listener callbacks into SocketEvent values and passes each one to a
 * single callback. Close codes, reason texts and failure responses are dropped.
 */
package app.websocket2

import app.websocket.SocketClosed
import app.websocket.SocketFailure
import app.websocket.WebSocket.SocketEvent
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okhttp3.Response

internal class WebSocketListenerAdapter(
    private val onEvent: (SocketEvent) -> Unit
) : WebSocketListener() {
    // Socket closed
    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        onEvent(SocketClosed)
    }

    // Socket closing
    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Called when the remote side starts closing. onClosed follows once the close has
        // completed.
        onEvent(SocketEvent.State.Closing)
    }

    // Socket failure
    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        onEvent(SocketFailure(t))
    }

    // Binary message, forwarded as text
    override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
        // Binary frames are decoded as UTF-8 and reported through the text path, so receivers
        // cannot tell binary frames from text frames.
        onMessage(webSocket, bytes.utf8())
    }

    // Text message
    override fun onMessage(webSocket: WebSocket, text: String) {
        onEvent(SocketEvent.Message(text))
    }

    // Socket opened
    override fun onOpen(webSocket: WebSocket, response: Response) {
        onEvent(SocketEvent.State.Opened)
    }
}
