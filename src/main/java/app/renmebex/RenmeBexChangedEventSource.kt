/*
 * Builds a stream of folder-change responses from a subscription websocket. Inside the caller's
 * scope it waits for network, then for an access token, turns the token into a request and opens
 * the socket. It suspends until the socket state reports Opened, sends the subscribe message, and
 * then maps and filters the socket's events. The order matters: the subscribe message is only sent
 * after the open state is seen, and the token is only fetched after the network wait returns.
 */
package app.renmebex

import app.functional.Transformer
import app.network2.NetworkStateWaiter
import app.calvadex.RenmeBexEventFilter
import app.calvadex.RenmeBexProtocol
import app.calvadex.RenmeBexResponseMapper
import app.websocket.WebSocket.SocketEvent
import app.websocket.WebSocket.SocketEvent.State
import app.websocket2.WebSocketFactory
import com.belnonex.evmelix.synced_folder.protocol.RenmeBexProtocol.Response
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.mapNotNull

class RenmeBexChangedEventSource internal constructor(
    private val waitForNetwork: NetworkStateWaiter,
    private val waitForAccessTokenFactory: OAuthTokenProvider,
    private val createSyncFolderSocketRequestFactory: SyncFolderSocketRequestFactory,
    private val okHttpWebSocketFactory: WebSocketFactory,
    private val transformation: RenmeBexResponseMapper,
    private val renmeBexChangedEventPredicate: RenmeBexEventFilter,
) : Transformer<CoroutineScope, suspend () -> Flow<Response>> {

    override fun execute(input: CoroutineScope): suspend () -> Flow<Response> = observe(input)

    /**
     * The async block is awaited straight away, so calling the lambda suspends through the whole
     * setup and then returns the mapped event flow.
     */
    fun observe(input: CoroutineScope): suspend () -> Flow<Response> =
            {
                input
                        .let { coroutineScopeNonNulable ->
                            coroutineScopeNonNulable.async {
                                // Each waiter is a factory call followed by invoking the suspend
                                // lambda it returns; the second call does not start until the
                                // first lambda returns.
                                waitForNetwork.execute(Unit)()
                                waitForAccessTokenFactory.execute(Unit)()
                                        .let { token ->
                                            createSyncFolderSocketRequestFactory.createRequest(token)
                                                    .let {
                                                        // The socket is opened in the caller's scope, so
                                                        // cancelling that scope also tears down the socket.
                                                        okHttpWebSocketFactory.openWebSocket(it, coroutineScopeNonNulable)
                                                    }
                                                    // subscribe only once the socket reports it is open
                                                    .apply {
                                                        // first suspends until a state equal to State.Opened
                                                        // is emitted; states before it are skipped.
                                                        state.first { it == State.Opened }
                                                    }
                                                    .apply {
                                                        send(RenmeBexProtocol.buildSubscribeMessage())
                                                    }
                                                    .events
                                            .mapNotNull {
                                                // mapNotNull drops any message the mapper turns into
                                                // null.
                                                transformation.transform(it as SocketEvent.Message)
                                            }
                                            .filter {
                                                // Only responses the predicate accepts reach the
                                                // collector.
                                                renmeBexChangedEventPredicate.test(it)
                                            }
                                }
                            }
                        }
                        .await()
            }
}
