package app.websocket2

import app.websocket.SocketConfig
import app.websocket.SocketConnection
import app.websocket.WebSocket
import okhttp3.OkHttpClient
import kotlin.coroutines.CoroutineContext
import okhttp3.l_2

internal class WebSocketFactory(private val client: OkHttpClient) {

    /**
     * Builds the request from the config URL and adds every config header before building.
     */
    private fun buildRequest(config: SocketConfig): l_2 {
        val builder = l_2.a_2().i(config.getUrl())
        config.getHeaders().forEach { (key, value) ->
            builder.d(key, value)
        }
        return builder.b()
    }

    /**
     * Only builds a connector here; the socket is opened when connect is called on it.
     */
    fun openWebSocket(request: SocketConfig, coroutineContext: CoroutineContext): WebSocket {
        val connector = WebSocketConnector(buildRequest(request), client)
        return SocketConnection(connector, coroutineContext)
    }
}
