/*
 * Wraps a socket opened through a SocketConnector and turns its callback events into flows. The
 * callback puts each event into an unlimited channel, and a single coroutine drains that channel
 * in order. Messages go out on events and state changes go to state. A terminal state cancels the
 * scope, and the scope's completion then closes the socket.
 */
package app.websocket

import app.log.Log2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

internal class SocketConnection(
    factory: SocketConnector,
    parentScope: CoroutineScope
) : WebSocket {

    private val tag = SocketConnection::class.java.simpleName

    /**
     * This scope has no Job of its own, so it uses the parent context's Job when there is one, and
     * cancelling the parent also runs the completion handler below.
     */
    private val scope = CoroutineScope(parentScope.coroutineContext)

    /**
     * UNLIMITED capacity lets trySend in onEvent queue an event without suspending.
     */
    private val incoming = Channel<WebSocket.SocketEvent>(Channel.UNLIMITED)

    /**
     * Declared before the init block, so the socket exists when the completion handler runs.
     */
    private val socket = factory.connect(::onEvent)

    init {
        scope
            .coroutineContext
            .job
            .invokeOnCompletion {
                Log2.debug(tag, "Web socket scope is completed")
                closeSocket()
            }
    }

    /**
     * Starts at Opening. StateFlow ignores an emitted state that equals the current one.
     */
    private val mutableState = MutableStateFlow<WebSocket.SocketEvent.State>(WebSocket.SocketEvent.State.Opening)
    override val state: StateFlow<WebSocket.SocketEvent.State> = mutableState

    /**
     * With no replay or buffer, emit waits until every current subscriber has taken the message,
     * and the message is lost when there are no subscribers.
     */
    private val mutableEvents = MutableSharedFlow<WebSocket.SocketEvent>()
    override val events: SharedFlow<WebSocket.SocketEvent> = mutableEvents

    init {
        scope.launch {
            for (event in incoming) {
                when (event) {
                    is WebSocket.SocketEvent.Message -> mutableEvents.emit(event)
                    is WebSocket.SocketEvent.State -> publishStateSuspend(event)
                }
            }
        }
    }

    private fun closeSocket() {
        socket.close()
    }

    private fun onEvent(event: WebSocket.SocketEvent) {
        Log2.debug(tag, "WebSocketEvent $event")

        // Events are queued and handled in order by one coroutine, so emit can suspend without
        // blocking the caller's thread.
        incoming.trySend(event)
    }

    // Terminal states cancel the scope, whose completion closes the socket
    private suspend fun publishStateSuspend(newState: WebSocket.SocketEvent.State) {
        when (newState) {
            is SocketFailure,
            SocketClosed -> {
                mutableState.emit(newState)
                scope.cancel()
            }
            else -> {
                mutableState.emit(newState)
            }
        }
    }

    override fun send(message: String) {
        // The send runs in a coroutine on the scope's dispatcher, so this call returns before the
        // message goes out.
        scope.launch {
            socket.send(message)
        }
    }

}
