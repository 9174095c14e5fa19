package com.sellalin.zuzik.multipleplayer.interfaces;

import java.util.List;

/**
 * Decides, when a new list of sources is set, whether the playback of the current source is released.
 */
public interface SourceInfoReleaseStrategy<SourceInfo> {

    boolean releaseCurrentPlayback(List<SourceInfo> sourceInfos, SourceInfo currentSourceInfo);
}
