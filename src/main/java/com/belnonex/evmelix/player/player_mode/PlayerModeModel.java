/*
 * Maps the Chromecast receiver state to a player mode: init forgets the last mode, subscribes to
 * receiver changes and handles the current state at once, and release unsubscribes. The listener
 * falls back to a null object, so reports made before setListener, or after it is given null, go
 * nowhere without null checks.
 */
package com.belnonex.evmelix.player.player_mode;

import com.belnonex.evmelix.chromecast.ChromecastModel;

/**
 * Follows the Chromecast receiver: CHROMECAST while a receiver is connected, REGULAR otherwise.
 * The listener hears only real changes, and once on init with the current mode.
 */
public class PlayerModeModel implements PlayerMode.Model {

    private final ChromecastModel chromecastModel;
    private PlayerMode.Model.Listener listener = new NullPlayerModeModelListener();
    /**
     * Null from init until the first state is handled, so that first state always counts as a
     * change.
     */
    private PlayerMode.Mode mode;

    private final ChromecastModel.ReceiverStateChangeListener receiverStateListener = this::onReceiverStateChanged;

    public PlayerModeModel(ChromecastModel chromecastModel) {
        this.chromecastModel = chromecastModel;
    }

    @Override
    public void init() {
        // Clearing the mode makes every init report a mode, even one equal to the mode held before
        // release.
        mode = null;
        chromecastModel.addReceiverStateChangeListener(receiverStateListener);
        onReceiverStateChanged(chromecastModel.state().receiverState);
    }

    @Override
    public void release() {
        chromecastModel.removeReceiverStateChangeListener(receiverStateListener);
    }

    @Override
    public void setListener(PlayerMode.Model.Listener listener) {
        this.listener = listener != null ? listener : new NullPlayerModeModelListener();
    }

    private void onReceiverStateChanged(ChromecastModel.ReceiverState receiverState) {
        // Every receiver state other than CONNECTED maps to REGULAR.
        PlayerMode.Mode newMode = receiverState == ChromecastModel.ReceiverState.CONNECTED
                ? PlayerMode.Mode.CHROMECAST
                : PlayerMode.Mode.REGULAR;
        if (newMode != mode) {
            mode = newMode;
            listener.onModeChanged(newMode);
        }
    }
}
