/*
 * Static setter for PlayerSourcesView's package-private player model field, which its constructor
 * reads.
 */
package com.belnonex.evmelix.views.player.view;

import com.sellalin.zuzik.multipleplayermvp.interfaces.MultiplePlayer;

public abstract class PlayerSourcesViewFields {
    public static void setPlayerStore(PlayerSourcesView instance, MultiplePlayer.Model playerStore) {
        instance.playerStore = playerStore;
    }
}
