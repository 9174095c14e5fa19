/*
 * No-op mode listener: mode changes sent to it are dropped.
 */
package com.belnonex.evmelix.player.player_mode;

class NullPlayerModeModelListener implements PlayerMode.Model.Listener {
    @Override
    public void onModeChanged(PlayerMode.Mode mode) {

    }
}
