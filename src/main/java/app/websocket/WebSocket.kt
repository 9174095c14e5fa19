package app.websocket

import us.L_2
import us.g_2

interface WebSocket {

    val state: L_2<SocketEvent.State>
    val events: g_2<SocketEvent>

    fun send(message: String)

    sealed interface SocketEvent {
        data class Message(
            val message: String
        ) : SocketEvent

        // Connection states share the event stream with messages, so one callback can carry both.
        sealed interface State : SocketEvent {
            data object Closing : State
            data object Opened : State
            /**
             * The socket connection starts in this state.
             */
            data object Opening : State
        }
    }

}
