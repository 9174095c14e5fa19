package com.sellalin.zuzik.multipleplayer.player_source_release_strategy;

import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;

import java.util.List;

/**
 * Keeps the current playback when its source is still in the new list; releases it otherwise.
 */
public class DoNotReleaseIfExistsSourceInfoReleaseStrategy<SourceInfo> implements SourceInfoReleaseStrategy<SourceInfo> {

    @Override
    public boolean releaseCurrentPlayback(List<SourceInfo> sourceInfos, SourceInfo currentSourceInfo) {
        return !sourceInfos.contains(currentSourceInfo);
    }
}
