package core;

import com.annimon.stream.Optional;

import java.util.List;

/**
 * Picks the source to play once endedSource has ended; empty when there is none.
 */
public interface SourceInfoDetermineStrategy<SourceInfo> {

    Optional<SourceInfo> determine(List<SourceInfo> sources, SourceInfo endedSource);
}
