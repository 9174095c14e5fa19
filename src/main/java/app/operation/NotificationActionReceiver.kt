/*
 * Turns incoming notification broadcasts into NotificationAction values and forwards each one to
 * every registered listener. The listener list sits in the companion, so it is shared by all
 * receiver instances and holds each listener until removeListener is called. getIntentFilter
 * builds a filter that contains every action string, so the receiver can be registered for all of
 * them.
 */
package app.operation

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import app.throttle.Throttle

class NotificationActionReceiver : BroadcastReceiver() {

    private val dispatcher = Throttle()

    override fun onReceive(context: Context?, intent: Intent?) {
        dispatcher.run {
            handleIntent(intent, this@NotificationActionReceiver)
        }
    }

    private fun dispatch(action: NotificationAction) {
        listeners.forEach {
            it.invoke(action)
        }
    }

    /**
     * Listener is a function type, so an implementer overrides invoke(action) to receive each
     * action.
     */
    interface Listener : Function1<NotificationAction, Unit>

    companion object {

        /**
         * A plain ArrayList with no locking; listeners are called in the order they were added.
         */
        private val listeners = ArrayList<Listener>()

        @JvmStatic
        fun addListener(listener: Listener) {
            listeners.add(listener)
        }

        fun removeListener(listener: Listener) {
            listeners.remove(listener)
        }

        @JvmStatic
        fun getIntentFilter(): IntentFilter = IntentFilter().apply {
            NotificationAction.values().forEach {
                addAction(it.action)
            }
        }

        // Unknown actions are ignored
        private fun handleIntent(intent: Intent?, receiver: NotificationActionReceiver) {
            intent?.action?.let { action ->
                NotificationAction.fromLabel(action)?.let { notificationAction ->
                    receiver.dispatch(notificationAction)
                }
            }
        }
    }
}
