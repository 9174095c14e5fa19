/*
 * Tracks whether a CastPlayer is connected and reports the matching CastTarget to one
 * TargetListener. start() evaluates the player's current state, then subscribes to state changes.
 * Every state passes through updateTarget, which maps CONNECTED to CHROMECAST and anything else to
 * REGULAR.
 */
package app.cast;

import cast.player.CastPlayer;

public class CastRouteMonitor {
    private final CastPlayer player;
    /**
     * Null until the first update, so the first state after construction always notifies. stop()
     * keeps the cached value, so a later start notifies only if the target differs.
     */
    private CastTarget currentTarget;
    private TargetListener listener = new NullTargetListener();
    private final CastPlayer.StateListener stateListener = new CastPlayer.StateListener() {
        @Override
        public void onReady() {
        }

        @Override
        public void onStateChanged(CastPlayer.PlayerState status) {
            dispatchStatus(CastRouteMonitor.this, status);
        }
    };

    public CastRouteMonitor(CastPlayer player) {
        this.player = player;
    }

    static void dispatchStatus(CastRouteMonitor castRouteMonitor, CastPlayer.PlayerState status) {
        castRouteMonitor.updateTarget(status);
    }

    private CastTarget toTarget(CastPlayer.PlayerState status) {
        return status.connection == CastPlayer.ConnectionState.CONNECTED
                ? CastTarget.CHROMECAST : CastTarget.REGULAR;
    }

    // Notifies the listener only when the target actually changes.
    private void updateTarget(CastPlayer.PlayerState status) {
        CastTarget next = toTarget(status);
        if (currentTarget != next) {
            currentTarget = next;
            listener.onTargetChanged(next);
        }
    }

    /**
     * Reads the player's state directly instead of the cached target, so it answers even before
     * start or after stop.
     */
    public CastTarget currentTarget() {
        return player.getState().connection == CastPlayer.ConnectionState.CONNECTED
                ? CastTarget.CHROMECAST : CastTarget.REGULAR;
    }

    public void start() {
        updateTarget(player.getState());
        player.addStateListener(stateListener);
    }

    public void stop() {
        player.removeStateListener(stateListener);
    }

    public void setListener(TargetListener listener) {
        this.listener = listener == null ? new NullTargetListener() : listener;
    }
}
