/*
 * Error strategy that answers yes to every switch-to-next-source query, whatever error or playback
 * state it is given.
 */
package com.dorrero.develop.multipleplayer.multiple_playback_error_strategy;

import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackErrorStrategy;
import com.sellalin.zuzik.multipleplayer.interfaces.MultiplePlaybackState;

public class SwitchToNextSourceMultiplePlaybackErrorStrategy
    <SourceInfo, Mode> implements MultiplePlaybackErrorStrategy{

  @Override
  public boolean switchToNextSource(Throwable throwable, MultiplePlaybackState playbackState) {
    // A constant true; the arguments are never read.
    return true;
  }
}
