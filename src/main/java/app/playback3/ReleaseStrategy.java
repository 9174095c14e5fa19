package app.playback3;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable, so implementations keep only serializable fields.
 */
public interface ReleaseStrategy extends Serializable {

    /**
     * @return true – if you want to release playback
     */
    boolean releaseCurrentPlayback(List items, Object tag);
}
