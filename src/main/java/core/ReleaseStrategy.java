package core;

import java.util.List;

/**
 * Decides, when the list of sources changes, whether the playback of the current source is released.
 */
public interface ReleaseStrategy<SourceInfo> {

    boolean releaseCurrentPlayback(List<SourceInfo> sources, SourceInfo currentSource);
}
