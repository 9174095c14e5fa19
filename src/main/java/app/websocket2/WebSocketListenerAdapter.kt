package app.websocket2

import app.websocket.SocketClosed
import app.websocket.SocketFailure
import app.websocket.WebSocket.SocketEvent
import Is.r_2
import Is.s_2
import Ys.h_2
import okhttp3.Response

/**
 * Maps each listener callback to a SocketEvent and passes it to onEvent; code, reason and response
 * are dropped.
 */
internal class WebSocketListenerAdapter(
    private val onEvent: (SocketEvent) -> Unit
) : s_2() {
    // Socket closed
    override fun a(webSocket: r_2, code: Int, reason: String) {
        onEvent(SocketClosed)
    }

    // Socket closing
    override fun b(webSocket: r_2, code: Int, reason: String) {
        onEvent(SocketEvent.State.Closing)
    }

    // Socket failure
    override fun c(webSocket: r_2, t: Throwable, response: Response?) {
        onEvent(SocketFailure(t))
    }

    // Binary message, forwarded as text
    override fun d(webSocket: r_2, bytes: h_2) {
        // Binary frames reach the handler as text messages, so callers cannot tell the two apart.
        e(webSocket, bytes.G())
    }

    // Text message
    override fun e(webSocket: r_2, text: String) {
        onEvent(SocketEvent.Message(text))
    }

    // Socket opened
    override fun f(webSocket: r_2, response: Response) {
        onEvent(SocketEvent.State.Opened)
    }
}
