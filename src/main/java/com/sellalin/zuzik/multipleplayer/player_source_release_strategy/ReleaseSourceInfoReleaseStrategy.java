package com.sellalin.zuzik.multipleplayer.player_source_release_strategy;

import com.sellalin.zuzik.multipleplayer.interfaces.SourceInfoReleaseStrategy;

import java.util.List;

/**
 * Always releases the current playback when a new list of sources is set.
 */
public class ReleaseSourceInfoReleaseStrategy<SourceInfo> implements SourceInfoReleaseStrategy<SourceInfo> {

    @Override
    public boolean releaseCurrentPlayback(List<SourceInfo> sourceInfos, SourceInfo currentSourceInfo) {
        return true;
    }
}
