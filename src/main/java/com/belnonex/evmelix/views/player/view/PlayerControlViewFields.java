package com.belnonex.evmelix.views.player.view;

import contracts.Notifier;

/**
 * Injection setter for the playerStore field of PlayerControlView.
 */
public abstract class PlayerControlViewFields {
    public static void setPlayerStore(PlayerControlView instance, Notifier playerStore) {
        instance.playerStore = playerStore;
    }
}
