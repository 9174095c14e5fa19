/*
 * Picks the source before the one that ended, or returns nothing when the ended source is first or
 * is not in the list.
 */
package com.dorrero.develop.multipleplayer.player_source_strategy;

import com.annimon.stream.Optional;

import core.SourceInfoDetermineStrategy;

import java.util.List;

public class EndedPreviousSourceInfoDetermineStrategy
    <SourceInfo> implements SourceInfoDetermineStrategy<SourceInfo>{

  @Override
  public Optional<SourceInfo> determine(List<SourceInfo> sources, SourceInfo endedSource) {
    int index = sources.indexOf(endedSource);

    // indexOf uses the first equal match. With [a, b, c], ending b gives a, while a (index 0) or
    // an unknown source (-1) gives empty.
    return index <= 0
        ? Optional.<SourceInfo>empty()
        : Optional.of(sources.get(index - 1));
  }
}
