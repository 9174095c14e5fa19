package app.playback3;

import java.io.Serializable;

/**
 * Called with the failure and the state at that moment.
 */
public interface SourceFallback extends Serializable {
    // return true if another source may be tried
    boolean switchToNextSource(Throwable ex, PlaybackState state);
}
