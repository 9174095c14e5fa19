/*
 * Audio cast item that turns a track and its artwork into Cast MediaInfo, taking the title and the
 * size text from the track and embedding the artwork inline as an image data URI.
 */
package app.cast2;

import app.media.player.TrackInfo;
import app.common.ImageUtils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.cast.MediaMetadata;

public class AudioMediaItem implements MediaItem2 {
    private final String contentId;
    private final TrackInfo track;
    private final Bitmap artwork;

    public AudioMediaItem(String contentId, TrackInfo track, Bitmap artwork) {
        this.contentId = contentId;
        this.track = track;
        this.artwork = artwork;
    }

    @Override
    public MediaInfo toMediaInfo() {
        // Metadata type 3 is the Cast music track type.
        MediaMetadata metadata = new MediaMetadata(3);
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", track.getTitle());
        metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", track.getSizeText());
        // The artwork is read through getArtwork and sent inline, so no separate image URL has to
        // be reachable by the receiver.
        metadata.addImage(new WebImage(Uri.parse(ImageUtils.toDataUri(getArtwork(), 60))));
        // Stream type 1 is the Cast buffered type, and the content type is fixed to audio/mp3
        // whatever the track holds.
        return new MediaInfo.Builder(contentId)
                        .setStreamType(1)
                        .setContentType("audio/mp3")
                        .setMetadata(metadata)
                        .build();
    }

    @Override
    public Bitmap getArtwork() {
        return artwork;
    }

    @Override
    public MediaType2 getType() {
        return MediaType2.AUDIO;
    }
}
