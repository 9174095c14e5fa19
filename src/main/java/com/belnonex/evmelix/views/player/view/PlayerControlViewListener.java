/*
 * Receives player control actions: play, pause, previous, next, shuffle and repeat toggles on and
 * off, user-changed progress, and the end of a progress touch.
 */
package com.belnonex.evmelix.views.player.view;

public interface PlayerControlViewListener {

  void onPlayClicked();

  void onPauseClicked();

  void onPreviousClicked();

  void onNextClicked();

  void onShuffleClicked();

  void onDoNotShuffleClicked();

  void onRepeatClicked();

  void onDoNotRepeatClicked();

  void onProgressChangedByUser(int progress);

  void onProgressStopTrackingTouch();
}
