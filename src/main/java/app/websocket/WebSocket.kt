/*
 * Defines the socket contract: a current state, a stream of events and send. Events are either
 * text messages or state changes, and one sealed type covers both.
 */
package app.websocket

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharedFlow

interface WebSocket {

    val state: StateFlow<SocketEvent.State>
    val events: SharedFlow<SocketEvent>

    fun send(message: String)

    sealed interface SocketEvent {
        data class Message(
            val message: String
        ) : SocketEvent

        sealed interface State : SocketEvent {
            data object Closing : State
            data object Opened : State
            data object Opening : State
        }
    }

}
