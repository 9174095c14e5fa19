/*
 * Callback for a cast player taking on a new media item; CastPlayerImpl calls it before sending a
 * load request.
 */
package cast.player;

import app.cast2.MediaItem2;

public interface MediaListener {
    void onMediaChanged(MediaItem2 item);
}
