/*
 * Picks the source that follows the one that ended, or returns nothing when the ended source is
 * last or is not in the list.
 */
package com.dorrero.develop.multipleplayer.player_source_strategy;

import com.annimon.stream.Optional;

import core.SourceInfoDetermineStrategy;

import java.util.List;

public class EndedNextSourceInfoDetermineStrategy
    <SourceInfo> implements SourceInfoDetermineStrategy<SourceInfo> {

  @Override
  public Optional<SourceInfo> determine(List<SourceInfo> sources, SourceInfo endedSource) {
    int index = sources.indexOf(endedSource);

    // indexOf uses equals and the first match. With [a, b, c], ending b gives c, while c (index 2
    // = size-1) or an unknown source (-1) gives empty.
    return index < 0 || index >= sources.size() - 1
        ? Optional.<SourceInfo>empty()
        : Optional.of(sources.get(index + 1));
  }
}
