/*
 * Passes player-mode switches on to a multiple-player model: a switch to REGULAR or CHROMECAST
 * calls switchToMode on the model given at construction.
 */
package com.belnonex.evmelix.player.player_mode;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;
import com.belnonex.evmelix.core.api.dal.FileInfo;

public class MultiplePlayerSwitchModeStrategy implements SwitchModeStrategy {
    private final MultiplePlayer.Model<FileInfo, PlayerMode.Mode> multiplePlayerModel;

    public MultiplePlayerSwitchModeStrategy(MultiplePlayer.Model<FileInfo, PlayerMode.Mode> multiplePlayerModel) {
        this.multiplePlayerModel = multiplePlayerModel;
    }

    @Override
    public void doOnSwitchToMode(PlayerMode.Mode mode) {
        multiplePlayerModel.switchToMode(mode);
    }
}
