/*
 * Describes a still image for casting: photo-type metadata with a title and a preview image from
 * the given Uri, sent with no stream type and a PNG content type. getBitmap returns null, so the
 * preview travels only through the metadata Uri.
 */
package com.belnonex.evmelix.chromecast.provider;

import android.graphics.Bitmap;
import android.net.Uri;

import com.google.android.gms.cast.MediaInfo;
import com.google.android.gms.cast.MediaMetadata;
import com.google.android.gms.common.images.WebImage;

public class PictureProvider implements MediaProvider {

    private final String url;

    private final String title;

    private final Uri previewUri;

    public PictureProvider(String url, Uri previewUri, String title) {
        this.url = url;
        this.previewUri = previewUri;
        this.title = title;
    }

    @Override
    public MediaInfo getMediaInfo() {
        MediaMetadata photoMetadata = new MediaMetadata(MediaMetadata.MEDIA_TYPE_PHOTO);
        photoMetadata.putString(MediaMetadata.KEY_TITLE, title);
        // The preview Uri is used as given; unlike the audio and video providers, no bitmap is
        // encoded here.
        photoMetadata.addImage(new WebImage(previewUri));

        return new MediaInfo.Builder(url)
                .setStreamType(MediaInfo.STREAM_TYPE_NONE)
                .setContentType("image/png")
                .setMetadata(photoMetadata)
                .build();
    }

    @Override
    public SourceType getSourceType() {
        return SourceType.IMAGE;
    }

    @Override
    public Bitmap getBitmap() {
        return null;
    }

}
