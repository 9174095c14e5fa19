/*
 * Turns a raw websocket message into a parsed protocol response, giving null when the parser
 * yields no usable response.
 */
package app.calvadex

import app.lifecycle2.Transformer
import app.websocket.WebSocket
import com.belnonex.evmelix.synced_folder.protocol.ResponseParser
import com.belnonex.evmelix.synced_folder.protocol.RenmeBexProtocol

class RenmeBexResponseMapper : Transformer<WebSocket.SocketEvent.Message, RenmeBexProtocol.Response?> {

    /**
     * One parser per mapper, reused for every incoming message.
     */
    private val protocolCodec = ResponseParser()

    override fun transform(from: WebSocket.SocketEvent.Message): RenmeBexProtocol.Response? {
        // Because the result is nullable, downstream consumers must skip messages that produce no
        // response.
        return protocolCodec.parse(from.message).getOrNull()
    }
}
