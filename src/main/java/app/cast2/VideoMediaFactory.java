/*
 * Player factory that wraps each id, track and artwork in a new VideoMediaItem.
 */
package app.cast2;

import app.media.player.TrackInfo;

import android.graphics.Bitmap;

public class VideoMediaFactory implements cast.player.PlayerFactory {

    @Override
    public MediaItem2 createPlayer(String id, TrackInfo track, Bitmap artwork) {
        return new VideoMediaItem(id, track, artwork);
    }

}
