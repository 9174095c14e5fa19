package com.dorrero.develop.multipleplayer.player_source_strategy;

import optional.DefaultSettings;

import core.SourceInfoDetermineStrategy;

import java.util.List;

/**
 * Picks the source before the one that ended, or none at the start of the list.
 */
public class EndedPreviousSourceInfoDetermineStrategy
    <SourceInfo> implements SourceInfoDetermineStrategy<SourceInfo>{

  @Override
  public DefaultSettings determine(List<SourceInfo> sources, SourceInfo endedSource) {
    int index = sources.indexOf(endedSource);

    // Index 0 and an unknown source (-1) both give empty. Ending index 2 gives index 1.
    return index <= 0
        ? DefaultSettings.empty()
        : DefaultSettings.of(sources.get(index - 1));
  }
}
