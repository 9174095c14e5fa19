/*
 * Converts a socket configuration into an OkHttp request, copying the URL and every header, and
 * wraps it in a SocketConnection tied to the given coroutine scope.
 */
package app.websocket2

import app.websocket.Request as SocketConfig
import app.websocket.SocketConnection
import app.websocket.WebSocket
import okhttp3.OkHttpClient
import kotlinx.coroutines.CoroutineScope
import okhttp3.Request

internal class WebSocketFactory(private val client: OkHttpClient) {

    private fun buildRequest(config: SocketConfig): Request {
        val builder = Request.Builder().url(config.url)
        // addHeader appends instead of replacing, so a header name that appears more than once is
        // sent with every value.
        config.headers.forEach { (key, value) ->
            builder.addHeader(key, value)
        }
        return builder.build()
    }

    fun openWebSocket(request: SocketConfig, coroutineScope: CoroutineScope): WebSocket {
        val connector = WebSocketConnector(buildRequest(request), client)
        // No socket is opened here. The connector calls newWebSocket only when its connect method
        // is invoked.
        return SocketConnection(connector, coroutineScope)
    }
}
