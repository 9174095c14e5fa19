package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

/**
 * Injection setter for the player model field (playerModel) of PlayerControlView.
 */
public abstract class PlayerControlViewFields {
    @SuppressWarnings("unchecked")
    public static void setPlayerStore(PlayerControlView instance, MultiplePlayer.Model playerStore) {
        instance.playerModel = playerStore;
    }
}
