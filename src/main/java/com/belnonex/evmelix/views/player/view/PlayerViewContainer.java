/*
 * Lets a player view tell its container that it is closing.
 */
package com.belnonex.evmelix.views.player.view;

public interface PlayerViewContainer {

  void onPlayerViewClose();
}
