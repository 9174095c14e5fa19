/*
 * Common contract for cast items: each yields Cast MediaInfo, possibly null artwork and a media
 * kind.
 */
package app.cast2;

import android.graphics.Bitmap;

import com.google.android.gms.cast.MediaInfo;

public interface MediaItem2 {

    MediaInfo toMediaInfo();

    Bitmap getArtwork();

    MediaType2 getType();

    enum MediaType2 {NONE, AUDIO, VIDEO, IMAGE}

}
