package com.sellalin.zuzik.multipleplayer.player_source_strategy;

import com.annimon.stream.Optional;

import core.SourceInfoDetermineStrategy;

import java.util.List;

/**
 * The source before the given one; before the first source comes the last. An unknown source
 * gives empty.
 */
public class CyclicPreviousSourceInfoDetermineStrategy<SourceInfo> implements SourceInfoDetermineStrategy<SourceInfo> {

    @Override
    public Optional<SourceInfo> determine(List<SourceInfo> sources, SourceInfo endedSource) {
        int index = sources.indexOf(endedSource);
        return index < 0 ? Optional.<SourceInfo>empty() : Optional.of(sources.get((index - 1 + sources.size()) % sources.size()));
    }
}
