/*
 * Builds the websocket request for the folder subscription from an access token. The URL is the
 * base address, then the protocol version, then the subscribe path and token query, sent with
 * fixed subprotocol and user-agent headers.
 */
package app.renmebex

import app.functional.Transformer
import app.websocket.Header
import app.websocket.Request

/**
 * The socket's base address (webSocketBaseUrl) is the string resource sync_folder_socket_url, the
 * stand-in server on this machine.
 */
class SyncFolderSocketRequestFactory(private val webSocketBaseUrl: String) : Transformer<String, Request> {

    fun createRequest(input: String): Request =
            Request(buildUrl(input),
                    subscriptionHeaders()
            )

    private fun subscriptionHeaders() =
            listOf(Header("Sec-WebSocket-Protocol", "subscribe.filecloud.example"),
                    Header("User-Agent", "11AOS_1160"))

    private fun buildUrl(accessToken: String): String =
            "$webSocketBaseUrl$protocolVersion/subscribe${queryParams(accessToken)}"

    /**
     * Although declared after buildUrl, this property is set during construction, before any
     * request can be built.
     */
    private val protocolVersion = "2.1"

    private fun queryParams(accessToken: String) =
            "?access_token=$accessToken"

    override fun execute(input: String): Request = createRequest(input)
}
