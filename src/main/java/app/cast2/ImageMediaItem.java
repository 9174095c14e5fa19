/*
 * Image cast item that describes a picture only by its URI and title; it holds no bitmap, so
 * getArtwork always returns null.
 */
package app.cast2;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;

import com.google.android.gms.common.images.WebImage;
import com.google.android.gms.cast.MediaMetadata;

public class ImageMediaItem implements MediaItem2 {
    private final String contentId;
    private final Uri uri;
    private final String title;

    public ImageMediaItem(String contentId, Uri uri, String title) {
        this.contentId = contentId;
        this.uri = uri;
        this.title = title;
    }

    @Override
    public MediaInfo toMediaInfo() {
        // Metadata type 4 is the Cast photo type, and the picture's own URI serves as the item's
        // only metadata image.
        MediaMetadata metadata = new MediaMetadata(4);
        metadata.putString("com.google.android.gms.cast.metadata.TITLE", title);
        metadata.addImage(new WebImage(uri));
        // Stream type 0 is the Cast none type, suited to a still picture, and the content type is
        // fixed to image/png.
        return new MediaInfo.Builder(contentId)
                        .setStreamType(0)
                        .setContentType("image/png")
                        .setMetadata(metadata)
                        .build();
    }

    @Override
    public Bitmap getArtwork() {
        return null;
    }

    @Override
    public MediaType2 getType() {
        return MediaType2.IMAGE;
    }
}
