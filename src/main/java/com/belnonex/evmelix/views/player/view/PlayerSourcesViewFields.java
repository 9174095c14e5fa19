package com.belnonex.evmelix.views.player.view;

import contracts.Notifier;

/**
 * Injection setter for PlayerSourcesView; it must run before that view builds its presenter.
 */
public abstract class PlayerSourcesViewFields {
    public static void setPlayerStore(PlayerSourcesView instance, Notifier playerStore) {
        instance.playerStore = playerStore;
    }
}
