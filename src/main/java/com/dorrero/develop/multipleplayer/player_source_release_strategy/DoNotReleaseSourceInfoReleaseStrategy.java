/*
 * Release strategy that always answers false when asked to release the current playback, ignoring
 * both the source list and the current source.
 */
package com.dorrero.develop.multipleplayer.player_source_release_strategy;

import core.ReleaseStrategy;

import java.util.List;

public class DoNotReleaseSourceInfoReleaseStrategy
    <SourceInfo> implements ReleaseStrategy<SourceInfo>{

  @Override
  public boolean releaseCurrentPlayback(List<SourceInfo> sources, SourceInfo currentSource) {
    return false;
  }
}
