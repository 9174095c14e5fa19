package com.dorrero.develop.multipleplayer.multiple_playback_error_strategy;

import core.MultiplePlaybackErrorStrategy;
import core.PlaybackState;

/**
 * Error strategy that never moves on after a playback error, whatever the error or state.
 */
public class DoNotSwitchToNextSourceMultiplePlaybackErrorStrategy
    <SourceInfo, Mode> implements MultiplePlaybackErrorStrategy {


  @Override
  public boolean switchToNextSource(Throwable throwable, PlaybackState playbackState) {
    return false;
  }
}
