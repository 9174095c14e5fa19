/*
 * Receives the target mode whenever the player switches modes.
 */
package com.belnonex.evmelix.player.player_mode;

public interface SwitchModeStrategy {
    void doOnSwitchToMode(PlayerMode.Mode mode);
}
