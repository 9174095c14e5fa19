package media;

import java.io.Serializable;

/**
 * What a playback plays to; kept in the serializable playback state and handed to the notification factory.
 */
public interface PlaybackTarget extends Serializable {
}
