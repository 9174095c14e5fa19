/*
 * Strategy that ignores every mode switch it is given.
 */
package com.belnonex.evmelix.player.player_mode;

public class NullSwitchModeStrategy implements SwitchModeStrategy {
    @Override
    public void doOnSwitchToMode(PlayerMode.Mode mode) {
    }
}
