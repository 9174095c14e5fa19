package app.mediaroute

import android.content.Context
import androidx.mediarouter.app.MediaRouteButton
import app.callbacks.SessionCallback
import cast.player.CastPlayer
import cast.setup.MediaRouteButtonSetup

/**
 * A helper class to handle Chromecast connections.
 * This class provides a convenient way to initiate a connection to a Chromecast device
 * and execute a callback when the connection is established.
 *
 * @param context The context used to set up the media route button.
 * @param mediaRouteButton The MediaRouteButton used to trigger the connection.
 * @param chromecastModel The CastPlayer model that manages the Chromecast session.
 */
class ChromecastConnector(
    context: Context,
    private val mediaRouteButton: MediaRouteButton,
    private val chromecastModel: CastPlayer
) {
    /**
     * The button is set up once here, so whenConnected can trigger it later without further
     * configuration.
     */
    init {
        MediaRouteButtonSetup.setup(context, mediaRouteButton)
    }

    /**
     * Executes the given [onConnected] callback when a Chromecast connection is established.
     * If a connection is already established, [onConnected] is executed immediately.
     * If not, this method attaches a temporary state listener to the [chromecastModel]
     * and triggers the media route button to initiate the connection.
     *
     * @param onConnected The callback to be executed upon successful connection.
     */
    fun whenConnected(onConnected: SessionCallback) {
        // An existing session skips the listener entirely, so no listener is left registered when
        // already connected.
        if (chromecastModel.getState().connection == CastPlayer.ConnectionState.CONNECTED) {
            onConnected()
        } else {
            // A new listener is added on each call that finds no connection, so repeated calls
            // before onReady each run their own callback once.
            val listener = ConnectionListener(chromecastModel, onConnected)
            chromecastModel.addStateListener(listener)
            mediaRouteButton.showDialog()
        }
    }

    /**
     * A state listener that handles the connection lifecycle.
     * Once the player is ready, it executes the [onConnected] callback and removes itself
     * from the [chromecastModel]'s listeners.
     *
     * @property chromecastModel The CastPlayer model to which this listener is attached.
     * @property onConnected The callback to execute upon connection.
     */
    private class ConnectionListener(
        private val chromecastModel: CastPlayer,
        private val onConnected: SessionCallback
    ) : CastPlayer.StateListener {
        /**
         * State changes are ignored; only onReady completes the wait.
         */
        override fun onStateChanged(state: CastPlayer.PlayerState) {}

        override fun onReady() {
            // Removal comes before the callback, so the callback runs at most once per listener
            // even if onReady fires again.
            chromecastModel.removeStateListener(this)
            onConnected()
        }
    }
}
