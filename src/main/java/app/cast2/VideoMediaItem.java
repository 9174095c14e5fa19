/*
 * Video cast item built from a track and its artwork. toMediaInfo shrinks the artwork through
 * scaleArtwork, embeds the result as a data URI and takes the title and size subtitle from the
 * track, then sends it all as buffered video/mp4.
 */
package app.cast2;

import app.media.player.TrackInfo;
import app.common.ImageUtils;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.cast.MediaMetadata;

public class VideoMediaItem implements MediaItem2 {
    private final String contentId;
    private final TrackInfo track;
    private final Bitmap artwork;

    public VideoMediaItem(String contentId, TrackInfo track, Bitmap artwork) {
        this.contentId = contentId;
        this.track = track;
        this.artwork = artwork;
    }

    private String getMimeType() {
        return "video/mp4";
    }

    // Fits the artwork into a 350px square, keeping its aspect ratio
    private Bitmap scaleArtwork(Bitmap artwork) {
        int maximum = 350;
        int width = artwork.getWidth();
        int height = artwork.getHeight();
        // Artwork within 350 on both sides is returned unchanged, so small images are never
        // enlarged.
        if (width > maximum || height > maximum) {
            int newWidth = maximum;
            int newHeight = maximum;
            // Dividing both sides by the longer side's ratio to 350 keeps the aspect: for 700x400
            // the downscale is 2.0, which gives 350x200.
            if (width > height) {
                float downscale = width / (float) maximum;
                newWidth = (int) (width / downscale);
                newHeight = (int) (height / downscale);
            } else if (height > width) {
                float downscale = height / (float) maximum;
                newHeight = (int) (height / downscale);
                newWidth = (int) (width / downscale);
            }
            // Only the local reference is replaced, so the artwork field and getArtwork still hold
            // the original, unscaled bitmap.
            artwork = Bitmap.createScaledBitmap(artwork, newWidth, newHeight, true);
        }
        return artwork;
    }

    @Override
    public MediaInfo toMediaInfo() {
        // Metadata type 1 is the Cast movie type.
        MediaMetadata metadata = new MediaMetadata(1);
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", track.getTitle());
        metadata.putString("com.google.android.gms.cast.metadata.SUBTITLE", track.getSizeText());
        // scaleArtwork reads the bitmap's size right away, so this path needs non-null artwork.
        String dataUri = ImageUtils.toDataUri(scaleArtwork(artwork), 80);
        metadata.addImage(new WebImage(Uri.parse(dataUri)));
        return new MediaInfo.Builder(contentId)
                        .setStreamType(1)
                        .setContentType(getMimeType())
                        .setMetadata(metadata)
                        .build();
    }

    @Override
    public Bitmap getArtwork() {
        return artwork;
    }

    @Override
    public MediaType2 getType() {
        return MediaType2.VIDEO;
    }
}
