/*
 * Contract for building a MediaItem2 from a URL, track details and an artwork bitmap.
 */
package cast.player;

import app.cast2.MediaItem2;
import app.media.player.TrackInfo;

import android.graphics.Bitmap;

public interface PlayerFactory {
    MediaItem2 createPlayer(String url, TrackInfo item, Bitmap artwork);
}
